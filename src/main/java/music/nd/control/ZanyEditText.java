/*
 * An EditText whose input connection rewrites the field on each delete key press. It strips spaces
 * and asterisks from the current text, drops the last remaining character and pads the result with
 * asterisks to 17 characters. The key event then continues to the wrapped connection.
 * Single-character backspaces from the soft keyboard are turned into the same delete key events,
 * so both input paths go through one rewrite.
 */
package music.nd.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Collections;
import java.util.Random;

public class ZanyEditText extends AppCompatEditText {
    private Random r = new Random();

    public ZanyEditText(Context context) {
        super(context);
    }

    public ZanyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZanyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAtrs) {
        // Wraps the connection the base class builds; passing true marks the wrapper as mutable,
        // so its target may be replaced later.
        return new ZanyInputConnection(super.onCreateInputConnection(outAtrs), true);
    }

    private class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DEL: {
                        // getText and setText here belong to the enclosing field; for example "12
                        // 34" followed by three asterisks strips to "1234", length 4.
                        String original_string = getText().toString().replace( " ", "" ).replace( "*","" );
                        int length = original_string.length();
                        if (length > 1) {
                            String result = original_string.substring(0, length - 1);
                            // The result is always 17 characters: length - 1 kept characters plus
                            // 18 - length asterisks, so "1234" becomes "123" and 14 asterisks. A
                            // stripped length above 18 gives nCopies a negative count, which
                            // throws IllegalArgumentException.
                            result += String.join("", Collections.nCopies(16 - length + 2, "*"));
                            setText(result);
                        } else if (length == 1) {
                            setText(String.join("", Collections.nCopies(17, "*")));
                        } else {
                            // With nothing left to delete, the event is swallowed and false is
                            // returned without reaching the wrapped connection.
                            return false;
                        }
                        return super.sendKeyEvent(event);
                    }
                }
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {

            if (beforeLength == 1 && afterLength == 0) {
                // A single-character backspace is handled as a delete key press.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

}
