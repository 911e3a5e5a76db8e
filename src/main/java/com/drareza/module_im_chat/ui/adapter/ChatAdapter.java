/*
 * Renders chat rows of several kinds in one RecyclerView. Each ChatBean's item type selects a
 * layout registered in the constructor. convert decodes the JSON message content into a MsgBody
 * and then fills the views for that type. Text rows can show a quoted reply above the message.
 * Outgoing rows show send and upload state through a progress bar, a resend icon and a read label,
 * whose wording depends on setGroupChat. Image and file rows open a detail or download screen on
 * tap. Child click and long-click ids are registered so the adapter's owner receives those events.
 */
package com.drareza.module_im_chat.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pl.base_v2.BaseMultityAdapter;
import cn.com.pl.im.greendao.module.ChatBean;
import cn.com.pl.im.greendao.module.MsgBody;
import cn.com.pl.util.WebSocketUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.ui.utils.ChatTimeUtils;
import com.drareza.module_im_chat.ui.utils.IMUtils;
import com.drareza.module_im_chat.ui.view.ImgTextView;

import java.util.List;

public class ChatAdapter extends BaseMultityAdapter<ChatBean> {
    /**
     * Row type ids. The rest of the adapter relies only on them being distinct. TIME and
     * NOTIFICATION rows carry no sender name.
     */
    public static final int ITEM_TYPE_TO_ME_TXT = 0;
    public static final int ITEM_TYPE_TO_OTHERS_TXT = 1;
    public static final int ITEM_TYPE_TIME = 99;
    public static final int ITEM_TYPE_TO_ME_IMG = 3;
    public static final int ITEM_TYPE_TO_OTHERS_IMG = 4;
    public static final int ITEM_TYPE_TO_ME_FILE = 5;
    public static final int ITEM_TYPE_TO_OTHERS_FILE = 6;

    public static final int ITEM_TYPE_NOTIFICATION = 100;


    //是否群聊
    private boolean isGroupChat = false;

    public ChatAdapter(List<ChatBean> data) {
        super(data);
        // TO_ME types use the other-side layouts and TO_OTHERS types use the mine layouts. Each
        // layout must contain the view ids convert uses for that type.
        addItemType(ITEM_TYPE_TO_ME_TXT, R.layout.module_im_chat_item_chat_other_txt);
        addItemType(ITEM_TYPE_TO_OTHERS_TXT, R.layout.module_im_chat_item_chat_mine_txt);
        addItemType(ITEM_TYPE_TIME, R.layout.module_im_chat_item_time);
        addItemType(ITEM_TYPE_TO_ME_IMG, R.layout.module_im_chat_item_chat_other_img);
        addItemType(ITEM_TYPE_TO_OTHERS_IMG, R.layout.module_im_chat_item_chat_mine_img);
        addItemType(ITEM_TYPE_TO_ME_FILE, R.layout.module_im_chat_item_chat_to_me_file);
        addItemType(ITEM_TYPE_TO_OTHERS_FILE, R.layout.module_im_chat_item_chat_to_others_file);
        addItemType(ITEM_TYPE_NOTIFICATION, R.layout.module_im_chat_item_chat_new_member_invited);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {
        // The bound type decides both the sender header and the switch below.
        int itemViewType = helper.getItemViewType();
        // Time and notification layouts have no imgTextView, so the sender name and its click
        // listeners are bound only for message rows.
        if (itemViewType == ChatAdapter.ITEM_TYPE_TIME ||
                itemViewType == ChatAdapter.ITEM_TYPE_NOTIFICATION) {
        } else {
            ImgTextView imgTextView = helper.getView(R.id.imgTextView);
            imgTextView.setName(item.getMsgSenderName());
            // Registering the id lets the owner's item child listeners receive taps and long
            // presses on the sender view.
            helper.addOnLongClickListener(R.id.imgTextView);
            helper.addOnClickListener(R.id.imgTextView);
        }

        // body is an empty MsgBody when the content is empty. Malformed JSON also gives an empty
        // MsgBody whose fields are null.
        MsgBody body = new MsgBody();
        if (!TextUtils.isEmpty(item.getMsgContent())) {
            try {
                body = new Gson().fromJson(item.getMsgContent(), MsgBody.class);
            } catch (Exception e) {
                body = new MsgBody();
            }
        }

        // Every branch reads fields from body. A field missing from the JSON arrives as null.
        switch (itemViewType) {
            case ChatAdapter.ITEM_TYPE_TIME:
                helper.setText(R.id.tv_time, ChatTimeUtils.getFriendlyTimeSpanByNow(item.getMsgTime()));
                break;
            case ChatAdapter.ITEM_TYPE_TO_ME_TXT:
                // A reply quote is shown only when both replyName and replyContent are non-empty.
                // Reply text and content are HTML-escaped, so a message such as "a<b" displays
                // literally. The result is a small dark quote line, a dashed separator and then
                // the message.
                if (!TextUtils.isEmpty(body.replyContent) && !TextUtils.isEmpty(body.replyName)) {
                    helper.setText(R.id.tv_content,
                            Html.fromHtml("<font color='#333333' ><small>" +
                                    TextUtils.htmlEncode(body.replyName) + ":"
                                    + TextUtils.htmlEncode(body.replyContent) +
                                    "</small></font>" +
                                    "<br>" +
                                    "- - - - - - - - - - - -" +
                                    "<br>" +
                                    htmlText(body.content)));
                } else {
                    // Plain text path with no HTML parsing, so markup in the message is shown as
                    // typed.
                    helper.setText(R.id.tv_content, body.content);
                }
                helper.addOnLongClickListener(R.id.tv_content);
                break;
            case ChatAdapter.ITEM_TYPE_TO_OTHERS_TXT:
                // In a group chat, getIsRead is shown as a count: 3 displays as the count 3 with
                // the read suffix. Null or 0 shows the unread text in both modes.
                if (isGroupChat) {
                    //我发的消息，此消息的已读人数
                    String isReadCount = (item.getIsRead() == null || 0 == item.getIsRead()) ?
                            "未读" : item.getIsRead() + "人已读";
                    helper.setText(R.id.tv_isRead, isReadCount);
                } else {
                    String isRead = (item.getIsRead() == null || 0 == item.getIsRead()) ?
                            "未读" : "已读";
                    helper.setText(R.id.tv_isRead, isRead);
                }
                // Same quote layout as incoming text, but the quote is drawn in white.
                if (!TextUtils.isEmpty(body.replyContent) && !TextUtils.isEmpty(body.replyName)) {
                    helper.setText(R.id.tv_content,
                            Html.fromHtml("<font color='#ffffff' ><small>" +
                                    TextUtils.htmlEncode(body.replyName) + ":"
                                    + TextUtils.htmlEncode(body.replyContent) +
                                    "</small></font>" +
                                    "<br>" +
                                    "- - - - - - - - - - - -" +
                                    "<br>" +
                                    htmlText(body.content)));

                } else {
                    helper.setText(R.id.tv_content, body.content);

                }
                // setGone toggles VISIBLE and GONE, while setVisible toggles VISIBLE and
                // INVISIBLE. Send status 0 shows the progress bar, 1 shows the read label and 2
                // shows the resend icon. Any other value hides all three. The label is blue while
                // unread and grey once read.
                helper.setTextColor(R.id.tv_isRead, (item.getIsRead() == null || item.getIsRead() == 0) ? 0xFF4A71F5 : 0xFFA2A2A2)
                        .setGone(R.id.progressBar, item.getMsgSendStatus() == 0)
                        .setVisible(R.id.tv_isRead, item.getMsgSendStatus() == 1)
                        .setGone(R.id.iv_reSend, item.getMsgSendStatus() == 2)
                        .addOnClickListener(R.id.iv_reSend)
                        .addOnLongClickListener(R.id.tv_content);
                break;
            case ChatAdapter.ITEM_TYPE_NOTIFICATION:
                helper.setText(R.id.tv_notification, body.content);
                break;
            case ChatAdapter.ITEM_TYPE_TO_ME_IMG:
                helper.addOnLongClickListener(R.id.iv_img);
                ImageView ivImg = helper.getView(R.id.iv_img);
                // Lets the view's height follow the loaded image's aspect ratio. The placeholder
                // and error image are shown while loading or when remotePath fails.
                ivImg.setAdjustViewBounds(true);
                helper.getView(R.id.card_img);
                Glide.with(mContext)
                        .load(body.remotePath)
                        .apply(RequestOptions.placeholderOf(R.mipmap.image_null).fitCenter())
                        .apply(RequestOptions.errorOf(R.mipmap.image_null))
                        .into(ivImg);
                // Opens the photo viewer using the message's create id and conversation id, not
                // the image URL.
                ivImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebSocketUtils.toPhotoDetail(
                                mContext,
                                item.getMsgCreateId(),
                                item.getConversationId());
                    }
                });
                break;
            case ChatAdapter.ITEM_TYPE_TO_OTHERS_IMG:
                helper.addOnLongClickListener(R.id.iv_img);
                ImageView ivImg1 = helper.getView(R.id.iv_img);
                // Outgoing images stretch with FIT_XY, unlike incoming ones, which use fitCenter
                // only on the placeholder.
                ivImg1.setScaleType(ImageView.ScaleType.FIT_XY);
                ivImg1.setAdjustViewBounds(true);
                helper.getView(R.id.card_img);
                Glide.with(mContext)
                        .load(body.remotePath)
                        .apply(RequestOptions.placeholderOf(R.mipmap.image_null))
                        .apply(RequestOptions.errorOf(R.mipmap.image_null))
                        .into(ivImg1);
                ivImg1.setOnClickListener(view -> {

                    WebSocketUtils.toPhotoDetail(
                            mContext,
                            item.getMsgCreateId(),
                            item.getConversationId());

                });

                // Exposes the resend icon to the owner's child click listener.
                helper.addOnClickListener(R.id.iv_reSend);

                // With no upload status, the progress, resend and read views are left as they
                // were, and the method ends here.
                if (item.getUpLoadStatus() == null) {
                    return;
                }
                // Upload status 0 shows progress. Status 1 defers to the send status: 0 shows
                // progress, 1 shows the read label and other values show resend. Any other upload
                // status shows only the resend icon.
                if (item.getUpLoadStatus() == 0) {
                    helper.setGone(R.id.progressBar, true)
                            .setGone(R.id.iv_reSend, false)
                            .setVisible(R.id.tv_isRead, false);
                } else if (item.getUpLoadStatus() == 1) {
                    if (item.getMsgSendStatus() == 0) {
                        helper.setGone(R.id.progressBar, true)
                                .setGone(R.id.iv_reSend, false)
                                .setVisible(R.id.tv_isRead, false);
                    } else if (item.getMsgSendStatus() == 1) {
                        helper.setGone(R.id.progressBar, false)
                                .setGone(R.id.iv_reSend, false)
                                .setVisible(R.id.tv_isRead, true)
                                .setTextColor(R.id.tv_isRead, (item.getIsRead() != null && item.getIsRead() != 0) ? 0xFFA2A2A2 : 0xFF4A71F5);

                        if (isGroupChat) {
                            //我发的消息，此消息的已读人数
                            String isReadCount = (item.getIsRead() == null || 0 == item.getIsRead()) ?
                                    "未读" : item.getIsRead() + "人已读";
                            helper.setText(R.id.tv_isRead, isReadCount);
                        } else {
                            String isRead = (item.getIsRead() == null || 0 == item.getIsRead()) ?
                                    "未读" : "已读";
                            helper.setText(R.id.tv_isRead, isRead);
                        }
                    } else {
                        helper.setGone(R.id.progressBar, false)
                                .setGone(R.id.iv_reSend, true)
                                .setVisible(R.id.tv_isRead, false);
                    }
                } else {
                    helper.setGone(R.id.progressBar, false)
                            .setGone(R.id.iv_reSend, true)
                            .setVisible(R.id.tv_isRead, false);
                }
                break;
            case ChatAdapter.ITEM_TYPE_TO_OTHERS_FILE:
                // fileSize is a decimal byte count string. It is parsed to a long and formatted by
                // IMUtils.getSize, and the size view is hidden when the string is empty.
                final String fileSize = body.fileSize;
                helper.addOnClickListener(R.id.iv_reSend)
                        .setText(R.id.tv_file_name, body.fileName)
                        .setGone(R.id.tv_file_size, !TextUtils.isEmpty(fileSize))
                        .addOnLongClickListener(R.id.card_img);

                TextView tvFileSize = helper.getView(R.id.tv_file_size);
                if (!TextUtils.isEmpty(fileSize)) {
                    String size = IMUtils.getSize(Long.parseLong(fileSize));
                    tvFileSize.setText(size);
                }
                // Copied into a final local so the click lambda can capture it, because body is
                // reassigned earlier.
                final MsgBody fileBody = body;
                // Opens the download screen through the router with the file URL and name. When
                // remotePath is null, only a toast is shown.
                helper.getView(R.id.card_img).setOnClickListener(v -> {
                    if (fileBody.remotePath != null) {
                        ARouter.getInstance().build("/file/file_download_display")
                                .withString("fileUrl", fileBody.remotePath)
                                .withString("fileName", fileBody.fileName)
                                .navigation();
                    } else {
                        ToastUtils.showLong("文件不存在");
                    }
                });

                // Same upload and send status handling as outgoing images.
                if (item.getUpLoadStatus() == null) {
                    return;
                }
                if (item.getUpLoadStatus() == 0) {
                    helper.setGone(R.id.progressBar, true)
                            .setGone(R.id.iv_reSend, false)
                            .setVisible(R.id.tv_isRead, false);
                } else if (item.getUpLoadStatus() == 1) {
                    if (item.getMsgSendStatus() == 0) {
                        helper.setGone(R.id.progressBar, true)
                                .setGone(R.id.iv_reSend, false)
                                .setVisible(R.id.tv_isRead, false);
                    } else if (item.getMsgSendStatus() == 1) {
                        helper.setGone(R.id.progressBar, false)
                                .setGone(R.id.iv_reSend, false)
                                .setVisible(R.id.tv_isRead, true)
                                .setTextColor(R.id.tv_isRead, (item.getIsRead() != null && item.getIsRead() != 0) ? 0xFFA2A2A2 : 0xFF4A71F5);

                        if (isGroupChat) {
                            String isReadCount = (item.getIsRead() == null || 0 == item.getIsRead()) ?
                                    "未读" : item.getIsRead() + "人已读";
                            helper.setText(R.id.tv_isRead, isReadCount);
                        } else {
                            String isRead = (item.getIsRead() == null || 0 == item.getIsRead()) ?
                                    "未读" : "已读";
                            helper.setText(R.id.tv_isRead, isRead);
                        }

                    } else {
                        helper.setGone(R.id.progressBar, false)
                                .setGone(R.id.iv_reSend, true)
                                .setVisible(R.id.tv_isRead, false);
                    }
                } else {
                    helper.setGone(R.id.progressBar, false)
                            .setGone(R.id.iv_reSend, true)
                            .setVisible(R.id.tv_isRead, false);
                }
                break;
            // Incoming files have no status views, so only the name, size and click-to-download
            // are bound.
            case ChatAdapter.ITEM_TYPE_TO_ME_FILE:
                final String fileSize1 = body.fileSize;
                helper.setText(R.id.tv_file_name, body.fileName)
                        .setGone(R.id.tv_file_size, !TextUtils.isEmpty(fileSize1))
                        .addOnLongClickListener(R.id.card_img);
                TextView tvFileSize1 = helper.getView(R.id.tv_file_size);
                if (!TextUtils.isEmpty(fileSize1)) {
                    String size = IMUtils.getSize(Long.parseLong(fileSize1));
                    tvFileSize1.setText(size);
                }
                final MsgBody fileBody1 = body;
                helper.getView(R.id.card_img).setOnClickListener(v -> {
                    if (fileBody1.remotePath == null) {
                        ToastUtils.showLong("文件不存在");
                        return;
                    }
                    ARouter.getInstance().build("/file/file_download_display")
                            .withString("fileUrl", fileBody1.remotePath)
                            .withString("fileName", fileBody1.fileName)
                            .navigation();
                });
                break;
        }
    }


    /**
     * Escapes text for the HTML reply layout. A null message body becomes the literal text "null"
     * rather than breaking the concatenation.
     */
    private static String htmlText(String text) {
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }


    private void copyForUrl(String url) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", url);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showLong("已复制文件链接");

    }


    /**
     * Affects only rows bound afterwards. Rows already on screen keep their old label until they
     * are rebound.
     */
    public void setGroupChat(boolean isGroup) {
        isGroupChat = isGroup;
    }

}
