/*
 * Renders message rows for one category of messages, chosen by the type string given to the
 * constructor, and every category uses the same row layout. For each row, getView fills the sender
 * name, time and avatar, then branches on type to fill the origin line, the body and the reply
 * action. Server text is parsed as HTML, and the reply, review and community bodies also go
 * through StringUtils.formatContent. Taps on the reply action pass the message and its position to
 * the listener given to setMsgclick.
 */
package com.zentadex.quatetix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.entity.Msg;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
	private List<Msg> data;
	private Context context;
	private LayoutInflater inflater = null;
	/**
	 * Fixed for the adapter's lifetime; getView handles "reply", "review", "reward", "letter",
	 * "sys", "community" and "guild_reply", and for any other value it sets only the name, time
	 * and avatar.
	 */
	private String type;
	OnMessageClickListener msgclick;

	public OnMessageClickListener getMsgclick() {
		return msgclick;
	}

	public void setMsgclick(OnMessageClickListener msgclick) {
		this.msgclick = msgclick;
	}

	public interface OnMessageClickListener {
		public void onMessageClick(Msg message, int position);
	}

	public List<Msg> getData() {
		return data;
	}

	public void setData(List<Msg> data) {
		this.data = data;
	}

	public MessageAdapter(Context context, List<Msg> data, String type) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.type = type;

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {

		return position >= data.size() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.message_item, null);
			holder.avatarImage = (ImageView) convertView
					.findViewById(R.id.iv_head);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.fromText = (TextView) convertView.findViewById(R.id.tv_from);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.replyText = (TextView) convertView
					.findViewById(R.id.tv_reply);
			holder.fromLayout = convertView.findViewById(R.id.rl_from);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Declared final so the click handler below can capture it; that handler is replaced on
		// every bind, so it always reports the message currently shown in the row.
		final Msg msg = data.get(position);
		holder.nameText.setText(msg.getV_sender());
		holder.timeText.setText(msg.getCreate_on());
		ImageLoader.getInstance().displayImage(msg.getUser_img_url(),
				holder.avatarImage, ImageOptions.headOptions());

		if (type.equals("reply")) {
			holder.fromText.setText("在作品《" + msg.getV_book() + "》中回复我的萌:"
					+ Html.fromHtml(msg.getBy_reply_content()));
			holder.contentText.setText(StringUtils.formatContent(context,
					holder.contentText,
					Html.fromHtml(msg.getReply_content())));
		} else if (type.equals("review")) {
			holder.fromText.setText("卖萌作品:《" + msg.getV_book() + "》");
			holder.contentText.setText(StringUtils.formatContent(context,
					holder.contentText,
					Html.fromHtml(msg.getReview_content())));
		} else if (type.equals("reward")) {
			// Within the reward category, message type "4" and "9" pick between two origin labels;
			// any other value leaves the origin text as it was.
			if (msg.getType().equals("4")) {
				holder.fromText.setText("打赏作品:《" + msg.getV_book() + "》");
			} else if (msg.getType().equals("9")) {
				holder.fromText.setText("守护作品:《" + msg.getV_book() + "》");
			}
			holder.contentText.setText(Html.fromHtml(msg.getReward_content()));
			// The reply action's label and colour show whether thanks has already been sent for
			// this reward: black for thanked, red for not yet.
			if (msg.isIs_reply_reward()) {
				holder.replyText.setText("已感谢");
				holder.replyText.setTextColor(context.getResources().getColor(
						R.color.black_text));
			} else {
				holder.replyText.setText("答谢他");
				holder.replyText.setTextColor(context.getResources().getColor(
						R.color.red));
			}
		} else if (type.equals("letter")) {
			// Letters hide the origin block and show their plain content with a go-to-conversation
			// action.
			holder.fromLayout.setVisibility(View.GONE);
			holder.contentText.setText(msg.getContent());
			holder.replyText.setText("去对话");
		} else if (type.equals("sys")) {
			// System messages hide the origin block, reply action, sender name and avatar, leaving
			// only the HTML-parsed content and time.
			holder.fromLayout.setVisibility(View.GONE);
			holder.contentText.setText(Html.fromHtml(msg.getSys_content()));
			holder.replyText.setVisibility(View.GONE);
			holder.nameText.setVisibility(View.GONE);
			holder.avatarImage.setVisibility(View.GONE);
		} else if (type.equals("community")) {
			holder.fromText.setText("在帖子:《" + msg.getTitle() + "》中回复你");
			holder.contentText.setText(StringUtils.formatContent(context,
					holder.contentText,
					Html.fromHtml(msg.getReply_content())));
		} else if (type.equals("guild_reply")) {
			// A null guild name becomes an empty string, so the label never contains the word
			// "null" from string concatenation.
			String guildName = "";
			if (msg.getV_guild() != null) {
				guildName = msg.getV_guild();
			}
			holder.fromText.setText("在公会" + guildName + "中回复你");
			holder.contentText.setText(Html.fromHtml(msg.getReply_content()));
		}
		holder.replyText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				msgclick.onMessageClick(msg, position);
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView avatarImage;
		TextView nameText, timeText, fromText, contentText, replyText;
		View fromLayout;
	}

}
