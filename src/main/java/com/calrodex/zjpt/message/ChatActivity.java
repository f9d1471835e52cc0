/*
 * Hosts a chat screen. After the layout is set, it asks for camera, storage and microphone
 * permissions through the annotation-driven permission helper. Only the success callback for
 * request code 50001 adds the chat fragment to the layout container, giving it the launching
 * intent's extras as arguments. A denial goes to a handler that shows settings dialogs for some of
 * the refused permissions, and a cancel does nothing, so in both cases the chat fragment is not
 * shown.
 */
package com.calrodex.zjpt.message;

import android.Manifest;
import android.view.View;

import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragmentActivity;
import com.calrodex.zjpt.hxeaseui.EaseChatFragment;

import java.util.List;

public class ChatActivity extends SHBaseFragmentActivity {

    @Override
    protected void initViews() {
        setContentView(R.layout.layout_chat);
        changeTop();
    }

    @Override
    protected void initData() {
        readCallLogClick();
    }

    @Override
    public void onClick(View v) {

    }

    private void readCallLogClick() {
        // Request code 50001 matches the code on the three annotated callbacks below, which is how
        // each result is routed to its handler.
        WZPPermissionHelper.with(this).requestCode(50001)
                .requestPermission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .request();
    }

    @WZPPermissionSuccess(requestCode = 50001)
    private void readCallLog() {
        EaseChatFragment easeChatFragment = new EaseChatFragment();

        //传入参数
        easeChatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.layout_chat, easeChatFragment).commit();
    }

    @WZPPermissionCancled(requestCode = 50001)
    private void readCallLogCancled() {
    }

    @WZPPermissionDenied(requestCode = 50001)
    private void readCallLogDenied(WZPDeniedBean deniedBean) {
        if (deniedBean == null) return;

        List<String> deniedList = deniedBean.getDenyList();
        ZSLProcessPermissionUtil permissionUtil = new ZSLProcessPermissionUtil(this);
        // Walks the denied list in order. A camera denial shows its dialog and the loop continues,
        // but a storage-write denial shows its dialog and stops the loop. Read-storage and audio
        // denials get no dialog here. For example, a denied list of CAMERA, WRITE_EXTERNAL_STORAGE
        // and RECORD_AUDIO shows exactly two dialogs.
        for (int x = 0; x < deniedList.size(); x++) {
            if (Manifest.permission.CAMERA.equals(deniedList.get(x))) {
                permissionUtil.showDialog("打开相机", getPackageName());
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(deniedList.get(x))) {
                permissionUtil.showDialog("操作SD卡", getPackageName());
                break;
            }
        }
    }

}
