/*
 * Callback that receives the signaling connection's failures as EngineException.
 */
package com.alravo.core.p2p;

import com.alravo.core.utils.EngineException;

/** Told when the signaling connection fails. */
public interface EngineExceptionListener {
    void onSignalException(EngineException e);
}
