/*
 * Shows an editable dialog for a LOVEBean. On save, it writes the edited description, Chinese and
 * English text back into that same bean and posts it as a LoveEvent. show must run before any
 * click arrives, since it builds the Dialog and finds the views that onClick reads. Cancel, back
 * or a tap outside closes the dialog without posting.
 */
package com.zenlalix.twzipcode.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.event.LoveEvent;
import com.zenlalix.twzipcode.greendao.LOVEBean;

import org.greenrobot.eventbus.EventBus;

public class LoveDialog implements View.OnClickListener {
    private LOVEBean bean;
    private Context context;
    private Dialog dialog;
    EditText describeEdit;
    EditText chineseEdit;
    EditText englishEdit;
    AppCompatButton saveButton;
    AppCompatButton cancelButton;

    public LoveDialog(Context context, LOVEBean bean) {
        this.context = context;
        this.bean = bean;
    }

    public LoveDialog show() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_lovedialog);
        // Called after setContentView so the window spans the screen's width and wraps its
        // content's height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(R.string.dlg_001);

        describeEdit = (EditText) dialog.findViewById(R.id.txtDescribe);
        chineseEdit = (EditText) dialog.findViewById(R.id.txtCht);
        englishEdit = (EditText) dialog.findViewById(R.id.txtEng);
        saveButton = (AppCompatButton) dialog.findViewById(R.id.btnSave);
        cancelButton = (AppCompatButton) dialog.findViewById(R.id.btnCancel);
        // Fields are filled from the bean, so the dialog opens showing whatever the caller
        // prepared.
        describeEdit.setOnEditorActionListener(new DialogEditorListener(this));
        describeEdit.setText(bean.getDescribe());
        chineseEdit.setText(bean.getCht());
        englishEdit.setText(bean.getEng());

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        dialog.show();

        return this;
    }

    @Override
    public void onClick(View v) {
        // Any view other than btnCancel counts as save; only the two buttons use this listener.
        if (v.getId() == R.id.btnCancel) {
            dialog.dismiss();
        } else {
             // An empty description blocks the save and leaves the dialog open, with no message
             // shown.
             if (!describeEdit.getText().toString().isEmpty()) {
                bean.setDescribe(describeEdit.getText().toString());
                bean.setCht(chineseEdit.getText().toString());
                bean.setEng(englishEdit.getText().toString());

                // The bean is changed in place before posting, so the caller's object sees the
                // edits too. With default delivery on the posting thread, the subscriber's insert
                // finishes before the dialog is dismissed.
                EventBus.getDefault().post(new LoveEvent(bean));
                dialog.dismiss();
            }
        }
    }
}
