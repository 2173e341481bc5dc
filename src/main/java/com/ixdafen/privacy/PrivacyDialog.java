package com.ixdafen.privacy;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The consent dialog. It holds its layout from the constructor on, so PrivacyActivity can look
 * its views up before show().
 */
public class PrivacyDialog extends Dialog
{
    public PrivacyDialog(Context context)
    {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
    }
}
