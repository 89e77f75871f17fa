/*
 * Lists Guild entries as rows with an HTML-formatted name, member count against capacity, intro,
 * guild image and a row of star images. Stars are built in getView: the star container is emptied
 * first. Then one 13dp-square ImageView with a 5dp right margin is added for each star entry that
 * holds an image link. A GuildOptionListener can be stored through its setter, and its callback
 * takes a BookDetail.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.Guild;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GuildAdapter extends BaseAdapter{

	private LayoutInflater inflater=null;

	private List<Guild> data;

	private Context context;
	
	private GuildOptionListener optionListener;
	
	public GuildOptionListener getOptionListener() {
		return optionListener;
	}


	public void setOptionListener(GuildOptionListener optionListener) {
		this.optionListener = optionListener;
	}


	public interface GuildOptionListener{
		public void onOptionClick(BookDetail bookDetail);
	}

	public List<Guild> getData() {
		return data;
	}


	public void setData(List<Guild> data) {
		this.data = data;
	}


	public GuildAdapter(Context context,List<Guild> data) {
		this.data=data;
		this.context=context;
		inflater=LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for positions at or past the end of the list.
		return position>=data.size()?null:data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GuildViewHolder holder=null;
		if(convertView==null){
			holder=new GuildViewHolder();
			convertView=inflater.inflate(R.layout.guild_item, null);	
			holder.guildImage=(ImageView) convertView.findViewById(R.id.iv_guild);
			holder.nameText=(TextView) convertView.findViewById(R.id.tv_guild);
			holder.numText=(TextView) convertView.findViewById(R.id.tv_num);
			holder.infoText=(TextView) convertView.findViewById(R.id.tv_info);
			holder.starLayout=(LinearLayout) convertView.findViewById(R.id.ll_star);
			convertView.setTag(holder);
		}else{
			holder=(GuildViewHolder) convertView.getTag();
		}

		// Html.fromHtml turns markup in the guild name into styled text instead of showing the
		// tags.
		holder.nameText.setText(Html.fromHtml(data.get(position).getV_guild()));
		// Example: member_count 12 and count 50 show "12/50".
		holder.numText.setText(data.get(position).getMember_count()+"/"+data.get(position).getCount());
		holder.infoText.setText(data.get(position).getIntro());

		ImageLoader.getInstance().displayImage(data.get(position).getImg(),holder.guildImage,ImageOptions.defaultOptions());

		// Must be non-null, since the loop below reads its size.
		List<String> stars=data.get(position).getRes_guile_img();

		// One LayoutParams object, 13dp square with a 5dp gap on the right, is applied to every
		// star in this row.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(DisplayUtils.dpToPx(context, 13.0F),DisplayUtils.dpToPx(context, 13.0F));
		params.setMargins(0, 0, DisplayUtils.dpToPx(context, 5.0F), 0);
		// Cleared before adding because a recycled row still holds the previous guild's stars;
		// without this, stars would pile up on each bind.
		holder.starLayout.removeAllViews();

		// only entries holding an image link are shown as stars
		for(int i=0;i<stars.size();i++){
			// Example: entries "", "a.png" and one containing "http" add a single star. The test
			// is a substring match anywhere in the string, not a prefix check.
			if(!StringUtils.isEmpty(stars.get(i))&&stars.get(i).contains("http")){
				ImageView imageView=new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setLayoutParams(params);
				// Star images use the loader's default display options, not an ImageOptions
				// preset.
				ImageLoader.getInstance().displayImage(stars.get(i),imageView);
				holder.starLayout.addView(imageView);
			}
			
		}

		return convertView;
	}

	class GuildViewHolder{

		TextView nameText;

		TextView infoText;

		TextView numText;

		LinearLayout starLayout;

		ImageView guildImage;
	}

}
