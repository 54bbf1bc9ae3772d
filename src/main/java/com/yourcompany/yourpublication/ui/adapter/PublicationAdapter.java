/*
 * Backs a list of publications. Each row shows the cover, name, date, download progress and a
 * download and a delete button. Rows are recycled through a ViewHolder kept in the view's tag.
 * Each row's visibility follows the publication's status, and both buttons report clicks to one
 * shared OnItemClickListener.
 */
package com.yourcompany.yourpublication.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yourcompany.yourpublication.R;
import com.yourcompany.yourpublication.listener.OnItemClickListener;
import com.yourcompany.yourpublication.model.PublicationInfo;
import com.yourcompany.yourpublication.util.PicassoCache;

import java.util.ArrayList;
import java.util.List;

public class PublicationAdapter extends BaseAdapter {

    /**
     * The adapter keeps its own list. setData copies the given items into it instead of keeping
     * the caller's list.
     */
    private List<PublicationInfo> mPublicationInfos = new ArrayList<>();
    private OnItemClickListener mListener;

    /**
     * This does not notify observers, so callers must call notifyDataSetChanged afterwards for the
     * list to redraw.
     */
    public void setData(List<PublicationInfo> publicationInfos) {
        mPublicationInfos.clear();
        mPublicationInfos.addAll(publicationInfos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mPublicationInfos.size();
    }

    @Override
    public PublicationInfo getItem(int position) {
        return mPublicationInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when there is no recycled row. A recycled row reuses the holder stored in
        // its tag, so every field below must be set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_publication, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PublicationInfo publicationInfo = mPublicationInfos.get(position);

        holder.tvName.setText(publicationInfo.getPublicationName());
        holder.tvDownloadPerSize.setText(publicationInfo.getDownloadPerSize());
        holder.tvPublicationDate.setText(publicationInfo.getPublicationDate());
        holder.progressBar.setProgress(publicationInfo.getProgress());

        holder.btnDownload.setText(publicationInfo.getButtonText());

        // The progress bar and size text are hidden when the publication is ready or not
        // downloaded, and shown for any other status, such as while a download is running.
        if (publicationInfo != null && (publicationInfo.getStatus() == PublicationInfo.STATUS_READY
                || publicationInfo.getStatus() == PublicationInfo.STATUS_NOT_DOWNLOAD)) {
            holder.progressBar.setVisibility(View.GONE);
            holder.tvDownloadPerSize.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.tvDownloadPerSize.setVisibility(View.VISIBLE);
        }

        // Delete is offered only for a ready publication.
        if (publicationInfo != null && publicationInfo.getStatus() == PublicationInfo.STATUS_READY) {
            holder.btnDelete.setVisibility(View.VISIBLE);
        } else {
            holder.btnDelete.setVisibility(View.GONE);
        }

        // The cover is loaded into the row's image view through the shared Picasso instance from
        // PicassoCache.
        PicassoCache.getPicassoInstance(parent.getContext())
				.load(publicationInfo.getCoverImage()).into(holder.ivIcon);

        // Listeners are replaced on every call, because a recycled row would otherwise report its
        // old position. Both buttons send the same position and publication, so the listener must
        // tell them apart by the clicked View.
        holder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position, publicationInfo);
                }
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position, publicationInfo);
                }
            }
        });

        return convertView;
    }

    /**
     * The fields are public so the binder class can assign them directly. ButterKnife.bind in the
     * constructor fills them from the row view.
     */
    public static final class ViewHolder {
        @Bind(R.id.ivIcon)
        public ImageView ivIcon;
        @Bind(R.id.tvName)
        public TextView tvName;
        @Bind(R.id.tvPublicationDate)
        public TextView tvPublicationDate;
        @Bind(R.id.btnDownload)
        public Button btnDownload;
        @Bind(R.id.tvDownloadPerSize)
        public TextView tvDownloadPerSize;
        @Bind(R.id.progressBar)
        public ProgressBar progressBar;
        @Bind(R.id.btnDelete)
        public Button btnDelete;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
