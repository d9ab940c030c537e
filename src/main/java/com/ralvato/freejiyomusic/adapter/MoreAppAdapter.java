/*
 * Shows a list of MoreAppsModel entries in a RecyclerView as cards, each with the entry's name and
 * a logo that Glide fetches from a remote path built from the entry's logo field. The adapter
 * keeps the list it was given and reads it on every bind and count. A tap on a card goes to the
 * StatusItemClickListener passed to the constructor, which receives the position and the entry's
 * app URL; with a null listener, taps do nothing.
 */
package com.ralvato.freejiyomusic.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvato.freejiyomusic.R;
import com.ralvato.freejiyomusic.model.MoreAppsModel;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, not copied. A null list gives a count of zero, so onBindViewHolder is
     * never called against it.
     */
    private ArrayList<MoreAppsModel> mMoreAppsListInfo;
    private Activity mActivity;
    private Context mContext;
    private StatusItemClickListener mStatusItemClickListener;


    /**
     * The activity is what Glide binds image loads to. The context is stored but is not read
     * anywhere in this class.
     */
    public MoreAppAdapter(Activity activity, Context context, ArrayList<MoreAppsModel> moreAppsListInfo,
                          StatusItemClickListener statusItemClickListener) {
        mActivity = activity;
        mContext = context;
        mMoreAppsListInfo=moreAppsListInfo;
        mStatusItemClickListener = statusItemClickListener;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pager, parent, false);
        // Every item uses the same item_pager layout, so viewType is ignored.
        return new MoreAppAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder itemHolder = (MyViewHolder) holder;

        itemHolder.txtAppName.setText(mMoreAppsListInfo.get(position).getApp_name());
        // The model's logo value is appended to a fixed base path. centerCrop fills the image
        // view, and RESOURCE caching stores the decoded, transformed image on disk rather than the
        // raw download.
        Glide.with(mActivity).load("http://apps.example/MoreApp/public/" +mMoreAppsListInfo.get(position).getApp_logo())
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(itemHolder.imgAppLogo);

        itemHolder.cardViewMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStatusItemClickListener != null) {
                    // Uses the position captured at bind time.
                    mStatusItemClickListener.onClick(position,mMoreAppsListInfo.get(position).getApp_url());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list so RecyclerView sees an empty adapter instead of failing.
        return mMoreAppsListInfo != null ? mMoreAppsListInfo.size() : 0;
    }

    public interface StatusItemClickListener {
        public void onClick(int position,String appUrl);
    }

    /**
     * Only the name, logo and card views are looked up. txtAppRate, txtAppDesc and
     * txtTotalDownload stay null, so binding code must not touch them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView imgAppLogo;
        public AppCompatTextView  txtAppRate,txtAppDesc, txtAppName,txtTotalDownload;
        public CardView cardViewMoreApps;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtAppName = itemView.findViewById(R.id.txt_app_name);
            imgAppLogo = itemView.findViewById(R.id.img_app_logo);
            cardViewMoreApps = itemView.findViewById(R.id.card_view_moreapps);
        }
    }
}
