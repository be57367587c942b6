package com.velrodex.easy.iom.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.velrodex.easy.iom.app.App;
import com.velrodex.easy.iom.entities.UserEntivity;

public class ToolsUtils {

    /**
     * The signed-in user as Sugar holds it now.
     */
    public static UserEntivity getUser() {
        return UserEntivity.findById(UserEntivity.class, Long.valueOf(App.getInstance().myuserid));
    }

    /**
     * The user's name, or the id when the name is empty.
     */
    public static String getNick(UserEntivity user) {
        return TextUtils.isEmpty(user.getName()) ? String.valueOf(user.getId()) : user.getName();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null button text leaves that button out; the positive one calls listener.
     */
    public static void showDialog(Context context, String title, String message, String positive, String negative,
                                  final DialogpositiveCLicklistener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (positive != null)
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onclick();
                }
            });
        if (negative != null)
            builder.setNegativeButton(negative, null);
        builder.show();
    }

    /**
     * Opens the image picker for fragment's onActivityResult, allowing up to limit images. The
     * picker at hand neither shows a camera nor crops, so showCamera and crop change nothing.
     */
    public static void chosePicsFrag(Fragment fragment, Context context, int requestCode, int limit, boolean showCamera, boolean crop) {
        Intent intent = new Intent(context, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRA_LIMIT, limit);
        fragment.startActivityForResult(intent, requestCode);
    }

    public interface DialogpositiveCLicklistener {
        void onclick();
    }
}
