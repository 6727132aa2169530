// Stand-in for ChatKit (not served): a text box with an attachment button and a send button.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {

    private final EditText input;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;

    /**
     * Unlike ChatKit's MessageInput, which styles itself from attrs and shows the attachment
     * button only when showAttachmentButton is set, this stub reads none of those attributes and
     * always shows the button.
     */
    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button attachment = new Button(context);
        attachment.setText("+");
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("Send");
        addView(attachment);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send);
        attachment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attachmentsListener != null) {
                    attachmentsListener.onAddAttachments();
                }
            }
        });
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputListener != null && input.length() > 0 && inputListener.onSubmit(input.getText())) {
                    input.setText("");
                }
            }
        });
    }

    public EditText getInputEditText() {
        return input;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
    }

    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }
}
