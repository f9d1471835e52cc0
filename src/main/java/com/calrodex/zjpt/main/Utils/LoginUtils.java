/*
 * Sends the user to one of two screens depending on whether mSp reports a login for the given
 * context. When logged in, it opens ChatActivity for a one-to-one chat with a fixed user id.
 * Otherwise it opens SHSelectIDActivity and forwards the caller's bundle.
 */
package com.calrodex.zjpt.main.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.chat.EMMessage;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.main.SHSelectIDActivity;
import com.calrodex.zjpt.message.ChatActivity;

public class LoginUtils {

    public static ZSLConnectSP mSp = ZSLConnectSP.getInstance();

    public static void isLogin(Bundle bundle, Context context){
        boolean userType = mSp.getUserLogin(context);
        if (userType) {
            Intent chat = new Intent(context, ChatActivity.class);
            // The chat target is this fixed id; on this branch the caller's bundle is not read at
            // all.
            chat.putExtra("userId","10000000000_yh");
            chat.putExtra("chatType", EMMessage.ChatType.Chat);
            Bundle bundle1 = new Bundle();
            chat.putExtras(bundle1);
            context.startActivity(chat);
        } else {
            Intent intent = new Intent(context, SHSelectIDActivity.class);
            // A null bundle is skipped, so the intent then carries no extras.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);

        }
    }

}
