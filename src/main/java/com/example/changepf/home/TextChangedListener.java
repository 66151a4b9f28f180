package com.example.changepf.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input filter for the vehicle model field.
 */
public class TextChangedListener {

    /** Keeps only ASCII letters, digits and '-' in the field, dropping anything else as typed. */
    public static void StringWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = s.length() - 1; i >= 0; i--) {
                    char c = s.charAt(i);
                    boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                            || (c >= '0' && c <= '9') || c == '-';
                    if (!ok) {
                        // the delete calls this watcher again, which drops the rest
                        s.delete(i, i + 1);
                        return;
                    }
                }
            }
        });
    }
}
