/*
 * Adds an e-book's author and picture to BaseFileInfo and exposes the inherited file id as bookId.
 */
package android.media.ViviTV.model;

import java.io.Serializable;

public class EbookItemInfo extends BaseFileInfo implements Serializable{
	private String auth;
	private String bookId;
	private String pic;
	
	public String getAuth() {
		return auth;
	}
	/**
	  * bookId代替fileId供上层使用，数据层使用fileId与接口对接
	  * @return
	  */
	 public String getBookId() {
		  // Both bookId methods delegate to the inherited file id accessors and never touch a
		  // field of this class.
		  return this.getFileId();
	 }
	public String getPic() {
		return pic;
	}
	public void setAuth(String auth) {
		this.auth = auth;
	}
	 /**
	  * bookId代替fileId供上层使用，数据层使用fileId与接口对接
	  * @param bookId
	  */
	 public void setBookId(String bookId) {
		  this.setFileId(bookId);
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
}
