/*
 * A dialog with one text field, capped at 30 characters, and OK and cancel buttons that callers
 * reach through getters to attach their own handlers. showInfo fills the text, shows both buttons
 * and opens the soft keyboard 200 ms after showing. showOneBtn instead hides cancel, relabels OK
 * and makes the text scrollable.
 */
package com.pelmevex.app164890.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app164890.R;
import com.wangjing.utilslibrary.MainHandler;

public class AddPicNoteDialog extends Dialog {
  private TextView mOkButton;
  private TextView mCancelButton;
  private EditText et_note;

  public AddPicNoteDialog(Context context) {
    this(context, R.style.DialogTheme);
    init();
  }

  public AddPicNoteDialog(Context context, int theme) {
    super(context, theme);
    init();
  }

  private void init() {
    setContentView(R.layout.dialog_addpic_note);
    et_note = findViewById(R.id.et_note);
    // LengthFilter cuts input past 30 characters, and this also applies to text passed in through
    // setText.
    InputFilter[] filters = { new InputFilter.LengthFilter(30) };
    et_note.setFilters(filters);
    mOkButton = findViewById(R.id.ok);
    mCancelButton = findViewById(R.id.cancel);
  }

  public TextView getCancelButton() {
    return mCancelButton;
  }

  public EditText getEdit() {
    return et_note;
  }

  public TextView getOkButton() {
    return mOkButton;
  }

  /**
   * Writes the size, in pixels or a layout-params constant such as MATCH_PARENT, into the window's
   * current attributes and applies them through onWindowAttributesChanged.
   */
  public void setWidthAndHeight(int width, int height) {
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.width = width;
    params.height = height;
    onWindowAttributesChanged(params);
  }

  public void showInfo(String msg) {
    et_note.setText(msg);
    mOkButton.setVisibility(View.VISIBLE);
    mCancelButton.setVisibility(View.VISIBLE);
    show();

    // The keyboard request is posted 200 ms later so the dialog window is already showing and can
    // take focus before showSoftInput runs.
    MainHandler.getInstance().postDelayed(new Runnable() {
      @Override
      public void run() {
        showKeyboard();
      }
    }, 200L);
  }

  /**
   * The field is made focusable and focused first, because showSoftInput acts on the view that has
   * focus.
   */
  public void showKeyboard() {
    if (et_note != null) {
      et_note.setFocusable(true);
      et_note.setFocusableInTouchMode(true);
      et_note.requestFocus();
      InputMethodManager inputManager =
        (InputMethodManager) et_note.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      inputManager.showSoftInput(et_note, 0);
    }
  }

  public void showOneBtn(String msg, String btnText) {
    et_note.setText(msg);
    et_note.setMovementMethod(ScrollingMovementMethod.getInstance());
    mOkButton.setText(btnText);

    mOkButton.setVisibility(View.VISIBLE);
    mCancelButton.setVisibility(View.GONE);
    show();
  }
}
