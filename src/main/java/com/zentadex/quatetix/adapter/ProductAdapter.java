/*
 * Binds a list of Product entries to rows built from the product_item layout. getView inflates a
 * row only when the list passes no recycled view. It caches the row's five child views in a
 * ProductViewHolder stored as the view's tag, and on later calls fetches that holder instead of
 * searching the layout again. Each call then writes the name, discount, price, shipping text and
 * image for the given position. setData swaps the backing list, which the list reads on its next
 * getCount and getView calls.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.Product;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductAdapter extends BaseAdapter {

	private List<Product> data;
	private LayoutInflater inflater = null;

	public ProductAdapter(Context context, List<Product> data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	public List<Product> getData() {
		return data;
	}

	public void setData(List<Product> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		// The list must be non-null; an empty list yields zero rows.
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so they do not follow an item across setData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder = null;
		if (convertView == null) {
			holder = new ProductViewHolder();
			convertView = inflater.inflate(R.layout.product_item, null);
			holder.description = (TextView) convertView
					.findViewById(R.id.tv_des);
			holder.discount = (TextView) convertView
					.findViewById(R.id.tv_discount);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.transport = (TextView) convertView
					.findViewById(R.id.tv_post);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_product);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		holder.description.setText(data.get(position).getName());
		// 设置折扣信息，如果有折扣，则显示，没折扣数据不显示
		if (data.get(position).getBeanoff().equals("0")) {
			holder.discount.setVisibility(View.GONE);
		} else {
			holder.discount.setText("欢乐豆抵扣"
					+ data.get(position).getBeanoff() + "%");
			holder.discount.setVisibility(View.VISIBLE);
		}
		holder.price.setText(data.get(position).getPrice());
		//设置运费，不包邮时不显示运费
		if(!StringUtils.isEmpty(data.get(position).getTransport())&&data.get(position).getTransport().equals("不包邮")){
			holder.transport.setVisibility(View.GONE);
		}else{
			holder.transport.setVisibility(View.VISIBLE);
			holder.transport.setText(data.get(position).getTransport());
		}
		//设置商品展示图
		ImageLoader.getInstance().displayImage(data.get(position).getImg(),holder.image, ImageOptions.getOptions());
		return convertView;
	}

	class ProductViewHolder {
		TextView description;
		TextView discount;
		TextView price;
		TextView transport;
		ImageView image;
	}

}
