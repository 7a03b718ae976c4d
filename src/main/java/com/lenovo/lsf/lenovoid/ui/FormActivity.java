/*
 * Shared base of the sign-in and real-name pages. A subclass sets listener and calls form in
 * onCreate, which adds the message line, the first field, the second field and the button in that
 * order. A click with both fields filled runs request on an AsyncTask, and a non-null result goes
 * to answer, which reports to listener and closes the page. A null result leaves the page open
 * with ErrorManager's message shown, so the user can correct the fields and press again.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.lsf.lenovoid.utility.ErrorManager;

// two fields, a button and a message line; answers its listener once
abstract class FormActivity extends Activity implements View.OnClickListener {
	OnAuthenListener listener;
	TextView message;
	EditText first, second;

	void form(String firstHint, String secondHint, String button) {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(message = new TextView(this));
		layout.addView(first = new EditText(this));
		layout.addView(second = new EditText(this));
		Button b = new Button(this);
		layout.addView(b);
		first.setHint(firstHint);
		second.setHint(secondHint);
		b.setText(button);
		b.setOnClickListener(this);
		setContentView(layout);
	}

	// off the main thread: the answer, or null with ErrorManager set
	abstract String request(String first, String second);

	public void onClick(View v) {
		final String a = first.getText().toString(), b = second.getText().toString();
		if (a.isEmpty() || b.isEmpty()) {
			message.setText("Fill in both fields");
			return;
		}
		new AsyncTask<Void, Void, String>() {
			protected String doInBackground(Void... v) {
				return request(a, b);
			}

			protected void onPostExecute(String result) {
				if (result != null)
					answer(true, result);
				else
					message.setText(ErrorManager.getInstance().getErrorMessage());
			}
		}.execute();
	}

	void answer(boolean ret, String data) {
		if (listener != null)
			listener.onFinished(ret, data);
		// Clearing listener means a second answer on the same page reaches nobody.
		listener = null;
		finish();
	}

	public void onBackPressed() {
		answer(false, "CANCEL");
	}
}
