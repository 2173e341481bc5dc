/*
 * Holds the privacy gate's settings as public static mutable fields, plus two methods that show a
 * document in a full-screen dialog. PrivacyActivity reads the hint title, the hint text and the
 * two key phrases to build its links. Its click handlers call ShowPrivacy or ShowUserAgreement,
 * which inflate the same layout and fill it with different fields. Any change to these fields made
 * before the gate builds its dialog changes what it shows.
 */
package com.ixdafen.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class PrivacySetting
{
    // 设置“是否有用户协议”
    public static boolean isUserAgreement = true;
    // 设置“是否有隐私政策”
    public static boolean isClickPrivacy = true;

    // 提醒对话框的标题
    public static String dialog_HintTitle = "隐私协议和服务政策";
    // 提醒对话框的内容
    public static String dialog_HintText = "dialogHintText 设置内容, 《隐私政策》和 《用户协议》";
    // 设置隐私政策提示信息里点击关键字-必须和dialog_HintText里的字完全匹配
    public static String privacy_BtnTextClickKey = "《隐私政策》";
    // 设置用户协议提示信息里点击关键字-必须和dialog_HintText里的字完全匹配
    public static String userAgreement_BtnClickTextKey = "《用户协议》";

    // 设置隐私政策标题
    public static String privacyTitle = "隐私政策";
    // 设置隐私政策内容
    public static String privacyText = "privacyText 设置隐私政策";

    // 设置用户协议标题
    public static String userAgreement_title = "用户协议";
    // 设置用户协议内容
    public static String userAgreement = "UserAgreement 设置用户协议";

    /**
     * Inflating with a null parent means the layout root's own size attributes are not applied, so
     * the window size is set by hand after show().
     */
    public static void ShowPrivacy(final Activity activity)
    {
        //利用布局表示Dialog
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_show, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(privacyTitle);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(privacyText);

        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).show();

        //使dialog全屏显示
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills widthPixels and heightPixels in pixels, so the dialog window takes the
        // display's full pixel size.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        dialog.getWindow().setAttributes(params);
        // With a transparent window background, the default dialog frame is hidden and only the
        // inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Mirrors ShowPrivacy except for the title and body fields, so any change to the dialog's look
     * must be made in both methods.
     */
    public static void ShowUserAgreement(final Activity activity)
    {
        //利用布局表示Dialog
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_show, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(userAgreement_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(userAgreement);

        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).show();

        //使dialog全屏显示
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
