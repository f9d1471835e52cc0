/*
 * Binds each address item into a list row with its name, a default marker and the full address,
 * and reports edit taps by row position. The marker is hidden only when the default flag is "0".
 * Edit taps go to the listener registered through setOnItemEditClickListener. The click handler
 * calls that listener directly, so it has to be registered before the first edit tap.
 */
package com.calrodex.enterprise.my.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.AddressItem;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHJobAddressAdapter extends WZPRecyclerViewCommonAdapter<AddressItem> {

    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private SHNetworkService mNetworkService = SHNetworkService.getInstance();
    private TextView mEdit;
    private onItemEditListener onItemEditListener;
    private  Context context;
    public SHJobAddressAdapter(Context context, List<AddressItem> strings, int layoutId) {
        super(context, strings, layoutId);
        this.context=context;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder vh, AddressItem bean, final int position) {
        vh.setText(R.id.m_name, bean.getAddressName());
        TextView m_moren=(TextView) vh.getView(R.id.m_moren);
        // Any flag value other than "0", including an empty string, shows the marker.
        if(bean.getIsDefault().equals("0")){
            m_moren.setVisibility(View.GONE);
        }else{
            m_moren.setVisibility(View.VISIBLE);
        }
        // The parts are joined with no separator. A null part appears as the text "null", because
        // Java string concatenation renders null that way.
        String quyu = bean.getProvinceName()+bean.getCityName()+bean.getZoneName()+bean.getStreetName()+bean.getCommunityName() + bean.getDetailedAddress();
        vh.setText(R.id.m_address, quyu);
        // The field is overwritten on every bind, so it holds only the edit view of the most
        // recently bound row.
        mEdit = (TextView) vh.getView(R.id.m_edit);
        mEdit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, and that value is what the
                // listener receives.
                onItemEditListener.onItemEditListener(position);
            }
        });
    }
    //监听接口
    public interface onItemEditListener {
        void onItemEditListener(int pos);
    }
    public void setOnItemEditClickListener(onItemEditListener mListener){
        onItemEditListener = mListener;
    }


}
