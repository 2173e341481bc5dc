/*
 * Gates entry to the game behind a one-time privacy dialog. onCreate reads an int flag from the
 * private preferences file "Par_Data". If the flag is positive it goes straight to
 * EntranceActivity; otherwise it shows a PrivacyDialog whose hint text has its two key phrases
 * styled as clickable links. Those links open PrivacySetting's document dialogs. Enter launches
 * the entrance and stores the flag as 1, so later launches skip the dialog; Exit only finishes, so
 * the dialog returns on the next launch.
 */
package com.ixdafen.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixdafen.EntranceActivity;

/*
 * 隐私政策加载
 */
public class PrivacyActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 加载保存记录，看是否已经显示过隐私
        if (getStoreInfo() > 0)
            EnterGame();
        else
            showPrivacy();
    }

    /**
     * Returns the default 0 when the key was never written, as on a first launch or after app data
     * is cleared. saveStoreInfo must use the same file name and key, or the dialog will show on
     * every launch.
     */
    private int getStoreInfo()
    {
        SharedPreferences pref = getSharedPreferences("Par_Data", Context.MODE_PRIVATE);
        return pref.getInt("hasShow_pri", 0);
    }

    // 显示隐私协议
    private void showPrivacy()
    {
        final PrivacyDialog dialog = new PrivacyDialog(this);
        // The dialog's views are looked up once here and reused by the styling and button handlers
        // below.
        TextView tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_exit = dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = dialog.findViewById(R.id.btn_enter);
        dialog.show();

        //设置标题
        TextView tv_note = dialog.findViewById(R.id.tv_note);
        tv_note.setText(PrivacySetting.dialog_HintTitle);

        //////////////////////////////////////////////////////////////////////////////
        // 设置提示
        tv_privacy_tips.setText(PrivacySetting.dialog_HintText);

        // 从提示信息里查找关键字
        String total_Txt = PrivacySetting.dialog_HintText;
        // Both key phrases must appear verbatim inside dialog_HintText, or indexOf cannot find
        // them.
        String key_Txt1  = PrivacySetting.privacy_BtnTextClickKey;
        String key_Txt2  = PrivacySetting.userAgreement_BtnClickTextKey;
        // indexOf gives -1 when a phrase is absent, which makes the if below skip that link. Only
        // the first occurrence is styled. With the default texts, "《隐私政策》" has length 6, so its
        // spans cover offset_1 to offset_1 + 6.
        int offset_1 = total_Txt.indexOf(key_Txt1);
        int offset_2 = total_Txt.indexOf(key_Txt2);

        // 设置关键字为点击事件
        SpannableString spannableStr = new SpannableString(total_Txt);
        // A link is styled only when its phrase was found and its switch in PrivacySetting is on.
        // Three spans share one range: blue colour, size and the click handler.
        if( (offset_1 >= 0) && (PrivacySetting.isClickPrivacy) )
        {
            // 设置改变前景颜色
            spannableStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), offset_1, offset_1 + key_Txt1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // 设置改变字体大小
	        AbsoluteSizeSpan size = new AbsoluteSizeSpan(18, true);
	        // The second argument true makes 18 a dip size, so the link scales with screen density
	        // rather than being 18 raw pixels.
	        spannableStr.setSpan(size, offset_1, offset_1 + key_Txt1.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStr.setSpan(new ClickableSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    //点击Link的处理方法

                    PrivacySetting.ShowPrivacy(PrivacyActivity.this);
                }

                // Not calling super skips ClickableSpan's default link colour and underline, so
                // the ForegroundColorSpan's blue is what shows.
                @Override
                public void updateDrawState(TextPaint ds)
                {
                    //点击文字的显示问题
                    ds.setUnderlineText(false);//无下划线
                }
            }, offset_1,offset_1 + key_Txt1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // Same styling for the user-agreement phrase, with its own range and its own switch.
        if( (offset_2 >= 0) && (PrivacySetting.isUserAgreement) )
        {
            // 设置改变前景颜色
            spannableStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), offset_2, offset_2 + key_Txt2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // 设置改变字体大小
	        AbsoluteSizeSpan size = new AbsoluteSizeSpan(18, true);
	        spannableStr.setSpan(size, offset_2, offset_2 + key_Txt2.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStr.setSpan(new ClickableSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    //点击Link的处理方法

                    PrivacySetting.ShowUserAgreement(PrivacyActivity.this);
                }

                @Override
                public void updateDrawState(TextPaint ds)
                {
                    //点击文字的显示问题
                    ds.setUnderlineText(false);//无下划线
                }
            }, offset_2,offset_2 + key_Txt2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // With a transparent highlight, pressing a link paints no selection box.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT); //选中点击设置透明
        // Without a LinkMovementMethod, touches never reach the ClickableSpans and the links do
        // nothing.
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance()); //支持超链接
        // Replaces the plain text set earlier with the styled copy.
        tv_privacy_tips.setText(spannableStr);


        Display d = this.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is 80% of the display in pixels, truncated; a 1080-pixel-wide display gives 864.
        p.width = (int) (d.getWidth() * 0.8);    //宽度为屏幕宽度80%
        dialog.getWindow().setAttributes(p);     //设置生效

        btn_exit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Exit writes no flag, so the privacy dialog appears again on the next launch.
                dialog.dismiss();
                //同意隐私协议对弹框，点击Exit退出按钮，直接退出游戏
                BtnExitClickEvent();
            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The flag is saved only on this path, after the entrance activity has been
                // started.
                dialog.dismiss();
                //同意隐私协议对弹框，点击Enter进入游戏按钮，隐藏该对话框，进行游戏主界面
                BtnEnterClickEvent();

                //存储是否已显示过
                saveStoreInfo();
            }
        });
    }

    private void saveStoreInfo()
    {
        SharedPreferences pref = getSharedPreferences("Par_Data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("hasShow_pri", 1);
        // commit writes synchronously, so the flag is on disk before this handler returns.
        editor.commit();
    }

    /*
     *  点击进入游戏按钮
     *  关闭隐私政策界面，进入游戏
     */
    public void BtnEnterClickEvent()
    {
        EnterGame();
    }


    /*
     *  点击退出游戏按钮
     *  同意隐私协议对弹框，点击Exit退出按钮，直接退出游戏
     */
    public void BtnExitClickEvent()
    {
        // Finishes only this activity; nothing is stored.
        finish();
    }

    /**
     * Finishing after startActivity removes this gate from the back stack, so Back from the
     * entrance does not return here.
     */
    public void EnterGame()
    {
        startActivity(new Intent(this, EntranceActivity.class));
        finish();
    }
}
