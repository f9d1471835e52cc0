/*
 * Fills a swipe-menu list of delivery attachments, where each row shows either a thumbnail or a
 * file-type icon, plus the attachment's name. A tap on the row passes that item to a
 * BrowseListener. The icon is chosen from the ending of the file URL built by
 * SHNetworkService.pathImgUrl, and every image, remote or bundled, is shown through the shared
 * WZPImageLoaderManager.
 */
package com.calrodex.enterprise.work.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.glide.WZPImageLoaderOptions;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.swipeMenu.WZPSwipMenuAdapter;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.joInfoDeliveryFile;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHFuJianAdapter extends WZPSwipMenuAdapter<joInfoDeliveryFile> {
    private WZPImageLoaderManager mImageUtils = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService  = SHNetworkService.getInstance();

    /**
     * May be null; the tap handler checks it, so without a listener a tap does nothing.
     */
    private BrowseListener mListener;

    public SHFuJianAdapter(Context context, List<joInfoDeliveryFile> datas, int layoutId, BrowseListener listener) {
        super(context, datas, layoutId);

        mListener =  listener;
    }


    @Override
    protected void convert(WZPRecyclerViewHolder vh, joInfoDeliveryFile item, final int position) {
        ImageView ivPic  = (ImageView) vh.getView(R.id.m_state);

        // Image endings are tested first, so a URL ending in .png shows the picture itself with 6
        // dp rounded corners, while any other ending selects a bundled icon; matching is
        // case-sensitive.
        String  fileUrl =  mNetworkService.pathImgUrl(item.getFilePath());
        if (fileUrl.endsWith(".jpg") || fileUrl.endsWith(".png") || fileUrl.endsWith(".gif") || fileUrl.endsWith(".bmp")) {
            WZPImageLoaderOptions options= new WZPImageLoaderOptions.Builder(ivPic, fileUrl).imageRadiusDp(6).error(R.mipmap.placeholder).error(R.mipmap.placeholder).build();
            mImageUtils.showImage(options);
        } else {
            if (fileUrl.endsWith(".zip")) {
                __loadResource(ivPic, R.mipmap.zip);
            } else if (fileUrl.endsWith(".word") || fileUrl.contains(".doc") || fileUrl.contains(".docx")) {
                __loadResource(ivPic, R.mipmap.word);
            } else if (fileUrl.endsWith(".txt")) {
                __loadResource(ivPic, R.mipmap.txt);
            } else if (fileUrl.endsWith(".ppt") || fileUrl.endsWith(".pptx")) {
                __loadResource(ivPic, R.mipmap.ppt);
            } else if (fileUrl.endsWith(".pdf")) {
                __loadResource(ivPic, R.mipmap.pdf);
            } else if (fileUrl.endsWith(".execl") || fileUrl.endsWith(".xls") || fileUrl.endsWith(".xlsx")) {
                __loadResource(ivPic, R.mipmap.excel);
            } else if (fileUrl.endsWith(".mp4") || fileUrl.endsWith(".flv") || fileUrl.endsWith(".avi") || fileUrl.endsWith(".3gp")) {
                __loadResource(ivPic, R.mipmap.icon_video);
            } else if (fileUrl.endsWith(".mp3")) {
                __loadResource(ivPic, R.mipmap.mp3);
            } else {
                // Endings not listed, including upper-case ones such as .PDF, fall back to the
                // placeholder.
                __loadResource(ivPic, R.mipmap.placeholder);
            }
        }

        vh.setText(R.id.m_file_name,  item.getAttachName());


        // Each bind replaces the row's listener; when tapped, it reads the item at the bound
        // position from the data list rather than using the item object passed in.
        vh.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.browseItem(mData.get(position));
                }
            }
        });
    }


    /**
     * Shows a bundled drawable through the same image loader that handles remote files.
     */
    private void __loadResource(ImageView imageView, int resID) {
        WZPImageLoaderOptions options= new WZPImageLoaderOptions.Builder(imageView, resID).build();
        mImageUtils.showImage(options);
    }

    /**
     * Callback for a row tap; it receives the attachment at the tapped position.
     */
    public interface BrowseListener {
        void browseItem(joInfoDeliveryFile bean);
    }

}
