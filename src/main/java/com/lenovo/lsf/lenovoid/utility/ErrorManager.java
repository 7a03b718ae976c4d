/*
 * Last error for the whole process. setError overwrites both fields; answer reports true with a
 * result, or false with the last code when the result is null.
 */
package com.lenovo.lsf.lenovoid.utility;

import com.lenovo.lsf.lenovoid.OnAuthenListener;

public class ErrorManager {
	private static final ErrorManager instance = new ErrorManager();
	private volatile String code, message;

	public static ErrorManager getInstance() {
		return instance;
	}

	public void setError(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getErrorCode() {
		return code;
	}

	public String getErrorMessage() {
		return message;
	}

	public void answer(OnAuthenListener listener, String result) {
		listener.onFinished(result != null, result != null ? result : code);
	}
}
