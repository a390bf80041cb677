/*
 * Builds the app's dialogs on one pattern. Each inflates dialog_common, wraps it in a rounded,
 * title-less window via createDialog, fills or hides the title and text with setText, then appends
 * buttons with addButton. Each button closes the dialog before calling the listener. The closing
 * rules differ: the agreement and alert dialogs ignore back and outside taps; the confirm, tips
 * and score dialogs send them to cancel() through an OnCancelListener; the rest simply close.
 * Every call inflates a fresh view, so dialogs share nothing.
 */
package com.evtevik.feichangyunke.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.ui.activity.XieYiActivity;
import com.evtevik.feichangyunke.ui.activity.YinSiXieYiActivity;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;

import java.util.List;

/**
 * The app's dialogs. They share the layout dialog_common (title, text, input, list, and a row of
 * buttons added here); the pickers of ShowDialog are plain list AlertDialogs.
 */
public class MyDialog {

    /**
     * Text colour of the affirming buttons and of the agreement links.
     */
    private static final String COLOR_CONFIRM = "#822887";
    private static final String COLOR_CANCEL = "#999999";

    public interface OnAlertViewClickListener {
        void confirm(String str);

        void cancel();
    }

    public interface DialogItemClickListener {
        void confirm(String result);
    }

    public interface DialogItemClickListener2 {
        void confirm(String result, int position);

        void onCancel();
    }

    /**
     * The agreement asked for on first start: the 用户协议 and 隐私政策 in the text open their screens.
     * "同意" calls confirm(""), "不同意" calls cancel(). Back and taps outside don't close it.
     */
    public static void showXieYiDidalog(final Context context, final OnAlertViewClickListener listener) {
        View view = inflate(context);
        final Dialog dialog = createDialog(context, view);
        // With both off, the two buttons are the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setText(view, R.id.dialog_title, "用户协议和隐私政策");

        String user = "《用户协议》";
        String privacy = "《隐私政策》";
        String text = "欢迎使用" + context.getString(R.string.app_name) + "！在使用前，请您仔细阅读并同意"
                + user + "和" + privacy + "，我们将按照协议保护您的个人信息。"
                + "点击“同意”即表示您已阅读并同意上述协议，点击“不同意”将退出应用。";
        SpannableString span = new SpannableString(text);
        // indexOf finds the first occurrence. Both marks are part of text, so start is never -1,
        // and the span covers each mark with its brackets.
        int start = text.indexOf(user);
        span.setSpan(new LinkSpan(context, XieYiActivity.class), start, start + user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(privacy);
        span.setSpan(new LinkSpan(context, YinSiXieYiActivity.class), start, start + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView content = view.findViewById(R.id.dialog_content);
        // Left-aligns the long agreement text.
        content.setGravity(Gravity.START);
        content.setText(span);
        // LinkMovementMethod passes taps on the text to the ClickableSpans; the transparent
        // highlight keeps a tapped link from being tinted.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(Color.TRANSPARENT);

        LinearLayout buttons = view.findViewById(R.id.dialog_buttons);
        addButton(buttons, "不同意", COLOR_CANCEL, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the dialog is gone whatever the listener does
                // next.
                dialog.dismiss();
                listener.cancel();
            }
        });
        addButton(buttons, "同意", COLOR_CONFIRM, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.confirm("");
            }
        });
        dialog.show();
    }

    /**
     * A message with the confirmText button and one button for each text of otherButtons (may be
     * null). The callers (the update notices) take cancel() as the alert's action (open the download)
     * and confirm("") as going on without it: so the confirmText button ("确认") calls cancel(), and
     * each other button (e.g. "取消") calls confirm(""). Back and taps outside don't close it. type is
     * not used: all alerts look alike.
     */
    public static void showAlertView(Context context, int type, String title, String message, String confirmText,
                                     String[] otherButtons, final OnAlertViewClickListener listener) {
        View view = inflate(context);
        final Dialog dialog = createDialog(context, view);
        // As with the agreement, only the buttons close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setText(view, R.id.dialog_title, title);
        setText(view, R.id.dialog_content, message);

        LinearLayout buttons = view.findViewById(R.id.dialog_buttons);
        // Extra buttons come first and the confirmText button last, so it sits at the right end of
        // the row. With otherButtons {"取消"} and confirmText "确认", the row reads 取消 | 确认.
        if (otherButtons != null) {
            for (String other : otherButtons) {
                addButton(buttons, other, COLOR_CANCEL, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.confirm("");
                    }
                });
            }
        }
        addButton(buttons, confirmText, COLOR_CONFIRM, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.cancel();
            }
        });
        dialog.show();
    }

    /** showConfimDidalog with a "取消" button. */
    public static void showConfimDidalog(Context context, String title, String message, String confirmText,
                                         OnAlertViewClickListener listener) {
        showConfimDidalog(context, title, message, confirmText, "取消", listener);
    }

    /**
     * A question: the confirm button calls confirm(""); the cancel button, back and a tap outside
     * call cancel().
     */
    public static void showConfimDidalog(Context context, String title, String message, String confirmText,
                                         String cancelText, final OnAlertViewClickListener listener) {
        View view = inflate(context);
        final Dialog dialog = createDialog(context, view);
        setText(view, R.id.dialog_title, title);
        setText(view, R.id.dialog_content, message);
        // addCancelConfirm supplies the cancel path. Confirm uses dismiss, which does not fire the
        // OnCancelListener, so a confirm never also calls cancel().
        addCancelConfirm(view, dialog, cancelText, confirmText, listener, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.confirm("");
            }
        });
        dialog.show();
    }

    /** A notice with one button, which calls confirm(""); back and a tap outside call cancel(). */
    public static void showTipsDidalog(Context context, String title, String message, String buttonText,
                                       final OnAlertViewClickListener listener) {
        View view = inflate(context);
        final Dialog dialog = createDialog(context, view);
        setText(view, R.id.dialog_title, title);
        setText(view, R.id.dialog_content, message);
        // Only a cancel (back or an outside tap) reaches this; the button's dismiss does not.
        dialog.setOnCancelListener(d -> listener.cancel());
        addButton((LinearLayout) view.findViewById(R.id.dialog_buttons), buttonText, COLOR_CONFIRM, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.confirm("");
            }
        });
        dialog.show();
    }

    /**
     * Asks for the score of a course: "确定" calls confirm(score) with the number typed in; "取消",
     * back and a tap outside call cancel().
     */
    public static void showFollowDidalog(final Context context, final OnAlertViewClickListener listener) {
        View view = inflate(context);
        final Dialog dialog = createDialog(context, view);
        setText(view, R.id.dialog_title, "课程评分");
        setText(view, R.id.dialog_content, "请为本节课打分");
        final EditText input = view.findViewById(R.id.dialog_input);
        // Only this dialog shows the input.
        input.setVisibility(View.VISIBLE);
        input.setHint("请输入分数");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        addCancelConfirm(view, dialog, "取消", "确定", listener, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is passed on as typed: " 95 " becomes "95".
                String score = input.getText().toString().trim();
                // An empty entry leaves the dialog open with a toast, and the listener hears
                // nothing.
                if (TextUtils.isEmpty(score)) {
                    Toast.makeText(context, "请输入分数", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                listener.confirm(score);
            }
        });
        dialog.show();
    }

    /**
     * Picks a subject: the subjects are shown through adapter (which keeps the choice, read with its
     * getSelected()); "确定" calls confirm(""), "取消" just closes.
     */
    public static void showSubjectDialog(Context context, List<WrongTopic> list, SelectSubjectAdapter adapter,
                                         final DialogItemClickListener listener) {
        View view = inflate(context);
        final Dialog dialog = createDialog(context, view);
        setText(view, R.id.dialog_title, "选择学科");
        setText(view, R.id.dialog_content, "");
        // The adapter keeps list itself, as refresh does.
        adapter.refresh(list);
        RecyclerView rv = view.findViewById(R.id.dialog_list);
        rv.setVisibility(View.VISIBLE);
        // Three subjects per row, so seven subjects make three rows.
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.setAdapter(adapter);

        LinearLayout buttons = view.findViewById(R.id.dialog_buttons);
        // Closing here, by back or by an outside tap, tells the listener nothing; there is no
        // cancel callback.
        addButton(buttons, "取消", COLOR_CANCEL, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        addButton(buttons, "确定", COLOR_CONFIRM, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.confirm("");
            }
        });
        dialog.show();
    }

    /** Shows text (scrolling when long) with a "知道了" button. */
    public static void showTextDialog(Context context, String text) {
        View view = inflate(context);
        final Dialog dialog = createDialog(context, view);
        // An empty title hides the title view.
        setText(view, R.id.dialog_title, "");
        TextView content = view.findViewById(R.id.dialog_content);
        content.setGravity(Gravity.START);
        content.setText(text);
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        addButton((LinearLayout) view.findViewById(R.id.dialog_buttons), "知道了", COLOR_CONFIRM, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** A list to pick from: the picked text goes to confirm. */
    public static void ShowDialog(Context context, String title, final String[] items, final DialogItemClickListener listener) {
        // Picking an item closes the list; back or an outside tap closes it without any call.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (d, which) -> listener.confirm(items[which]))
                .show();
    }

    /**
     * A list to pick from: the picked text and its position go to confirm; "取消", back and a tap
     * outside call onCancel().
     */
    public static void ShowDialog(Context context, String title, final List<String> items, final DialogItemClickListener2 listener) {
        // The array copy is only for display: confirm reads items.get(which), so the list must
        // keep its order while the dialog is open. The negative button cancels rather than
        // dismisses, so it reaches onCancel just as back does. A pick only dismisses and never
        // calls onCancel.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), (d, which) -> listener.confirm(items.get(which), which))
                .setNegativeButton("取消", (d, which) -> d.cancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
    }

    private static View inflate(Context context) {
        // No parent is given; the dialog window sizes the view through setContentView.
        return LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
    }

    /** A dialog without title bar, white with round corners, 80% of the screen wide. */
    private static Dialog createDialog(Context context, View view) {
        // The rounded white goes on the view and the window background is made transparent, so the
        // corners show. The radius is 10 dp, so density 2 gives 20 px; a width of 1080 px gives
        // 864.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
        view.setBackground(background);
        Dialog dialog = new Dialog(context);
        // Android requires window features before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /** Sets the text of a TextView of the layout, or hides it when text is empty. */
    private static void setText(View view, int id, CharSequence text) {
        TextView tv = view.findViewById(id);
        // Null or empty text hides the view, so callers pass "" to drop the title or the text.
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(text);
        }
    }

    /** The cancel button, back and a tap outside call listener.cancel(); onConfirm handles confirm. */
    private static void addCancelConfirm(View view, final Dialog dialog, String cancelText, String confirmText,
                                         final OnAlertViewClickListener listener, View.OnClickListener onConfirm) {
        // Fires for back, an outside tap and dialog.cancel(), but not for dismiss().
        dialog.setOnCancelListener(d -> listener.cancel());
        LinearLayout buttons = view.findViewById(R.id.dialog_buttons);
        addButton(buttons, cancelText, COLOR_CANCEL, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel, not dismiss, so this button takes the same path as back and reaches
                // listener.cancel().
                dialog.cancel();
            }
        });
        addButton(buttons, confirmText, COLOR_CONFIRM, onConfirm);
    }

    /** Adds a button filling an equal share of the row, after a thin divider when not the first. */
    private static void addButton(LinearLayout buttons, String text, String color, View.OnClickListener onClick) {
        Context context = buttons.getContext();
        // A 1 px divider goes only between buttons, never before the first.
        if (buttons.getChildCount() > 0) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#e5e5e5"));
            buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.parseColor(color));
        // 16 sp, the unit setTextSize(float) uses.
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(onClick);
        // Width 0 with weight 1 splits the row evenly: two buttons each get half of what is left
        // after the 1 px divider.
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    /** Opens a screen from a link of a text, in the app's colour and without underline. */
    private static class LinkSpan extends ClickableSpan {
        private final Context context;
        private final Class<?> target;

        LinkSpan(Context context, Class<?> target) {
            this.context = context;
            this.target = target;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Starts the target screen from the context the dialog was built with; the dialog
            // stays open behind it.
            context.startActivity(new Intent(context, target));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the default link look with COLOR_CONFIRM and no underline.
            ds.setColor(Color.parseColor(COLOR_CONFIRM));
            ds.setUnderlineText(false);
        }
    }
}
