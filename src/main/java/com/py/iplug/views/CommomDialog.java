package com.py.iplug.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obdetia.dualiplugp2.R;

/**
 * Message dialog with an optional title and OK / Cancel buttons. With a listener, OK calls
 * onClick(dialog, true) and Cancel onClick(dialog, false), and the listener dismisses the dialog;
 * without one, either button just dismisses it.
 */
public class CommomDialog extends Dialog {

    private TextView titleText;
    private Button positiveButton;
    private Button negativeButton;
    private OnCloseListener listener;

    public CommomDialog(Context context, String content) {
        this(context, content, null);
    }

    public CommomDialog(Context context, String content, OnCloseListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_commom);
        titleText = findViewById(R.id.dialog_title);
        TextView contentText = findViewById(R.id.dialog_content);
        contentText.setText(content);
        positiveButton = findViewById(R.id.dialog_ok);
        negativeButton = findViewById(R.id.dialog_cancel);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(true);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(false);
            }
        });
    }

    private void close(boolean confirm) {
        if (listener != null) {
            listener.onClick(this, confirm);
        } else {
            dismiss();
        }
    }

    /**
     * Shows a title above the message; without one the title line stays hidden.
     */
    public CommomDialog setTitle(String title) {
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
        return this;
    }

    public void setPositiveButton(String text) {
        positiveButton.setText(text);
    }

    public void setNegativeButton(String text) {
        negativeButton.setText(text);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
