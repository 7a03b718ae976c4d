/*
 * Callback for an ST request, answered once per request.
 */
package com.lenovo.lsf.lenovoid;

public interface OnAuthenListener {
	// data is the ST when ret is true, else an error code
	void onFinished(boolean ret, String data);
}
