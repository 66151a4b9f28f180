package com.example.changepf.utils;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.example.changepf.R;

/**
 * The plate keyboard: a KeyboardView (R.id.keyboard_view) that types into one EditText. It starts
 * on the province abbreviations; a province key switches to digits and letters.
 */
public class KeyboardUtil {
    private final EditText mEditText;
    private final KeyboardView mKeyboardView;
    private final Keyboard mProvince;
    private final Keyboard mLetters;

    public KeyboardUtil(Activity activity, EditText editText) {
        mEditText = editText;
        mProvince = new Keyboard(activity, R.xml.keyboard_province);
        mLetters = new Keyboard(activity, R.xml.keyboard_letters);
        mKeyboardView = findKeyboardView(activity, editText);
        mKeyboardView.setKeyboard(mProvince);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(mListener);
        hideSoftInputMethod();
    }

    /** The keyboard view nearest to the field (the one of its own screen), else the activity's. */
    private static KeyboardView findKeyboardView(Activity activity, View field) {
        View v = field;
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            View found = v.findViewById(R.id.keyboard_view);
            if (found != null) return (KeyboardView) found;
        }
        return (KeyboardView) activity.findViewById(R.id.keyboard_view);
    }

    public void showKeyboard() {
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
    }

    /** The field opens no system keyboard. */
    public void hideSoftInputMethod() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mEditText.setShowSoftInputOnFocus(false);
        } else {
            mEditText.setInputType(InputType.TYPE_NULL);
        }
    }

    private final KeyboardView.OnKeyboardActionListener mListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable text = mEditText.getText();
            int start = mEditText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (start > 0) text.delete(start - 1, start);
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideKeyboard();
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                mKeyboardView.setKeyboard(mKeyboardView.getKeyboard() == mProvince ? mLetters : mProvince);
            } else {
                String s = String.valueOf((char) primaryCode);
                if (start < 0) text.append(s);
                else text.insert(start, s);
                if (mKeyboardView.getKeyboard() == mProvince) mKeyboardView.setKeyboard(mLetters);
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };
}
