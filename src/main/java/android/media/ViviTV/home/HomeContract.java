/*
 * Contracts between the home screen's two views and the presenter. HomePresenter implements
 * HomeViewPresenter and forwards its calls to the TopViewContract it was given. Each view receives
 * the presenter through setPresenter: the top bar in setTopView, and the hotel view in loadHotel
 * once its data is in.
 */
package android.media.ViviTV.home;

import android.graphics.drawable.Drawable;

import java.util.List;

import unnamed.AppItem;
import unnamed.HotelInfo;
import unnamed.NetworkMode;

/**
 * The home screen's views and the presenter between them: the top bar, the hotel home, and what
 * they ask of the home.
 */
public interface HomeContract {

    /** The top bar: clock, network icon, logo and the buttons row. */
    interface TopViewContract {
        void requestDefaultFocus();

        void setPresenter(HomeViewPresenter presenter);

        /**
         * HomePresenter's timer calls this every REFRESH_MS on the UI thread, together with
         * updateWifiStatus.
         */
        void updateTime();

        void setLogo(String logoUrl);

        void updateWifiStatus(NetworkMode netWorkMode);

        void setStatusVisible(boolean visible);

        void setContentAlpha(float alpha);
    }

    /** The hotel home: hotel details, the app row and the full app list. */
    interface HotelViewContract {
        void setPresenter(HomeViewPresenter presenter);

        void clearContent();

        void showHotelInfo(HotelInfo info);

        void showAppList(List<AppItem> appList);

        boolean openAppList();

        boolean isBackHandled();

        void setBackgroundDrawable(Drawable drawable);
    }

    /** What the views ask of the home. */
    interface HomeViewPresenter {
        /** Focus leaves the top bar for the home's content. */
        void leaveTopView();

        void setTopLogo(String logoUrl);

        void setTopViewAlpha(float alpha);

        void setTopStatusVisible(boolean visible);
    }
}
