/*
 * Renders shipment tracking entries, one row per ShipInfoBean. Each row shows a time and a station
 * text. Rows flagged isLastTwo show a status icon picked by action, and the other rows show the
 * connecting line. Phone numbers in the station text become tappable and open the dialer. bindData
 * extracts numbers with two regexes, getPhone and getTelephone, each returning its matches joined
 * by commas. showRequestFailInviteRecord then splits those lists and puts a ClickableSpan over
 * every occurrence in the text. The Activity passed in is kept only to start the dial intent.
 */
package com.yc.photomall.function.mine.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemShipInfoBinding;
import com.yc.photomall.function.mine.order.bean.ShipInfoBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShipinfoAdapter extends RecyclerView.Adapter<ShipinfoAdapter.ShipInfoViewHolder> {

    private List<ShipInfoBean> shipInfoBeans;
    private Activity activity;  //用activty为了在adapter中启动打电话的intent


    public ShipinfoAdapter(List<ShipInfoBean> orderInfoBeans, Activity activity) {
        shipInfoBeans = orderInfoBeans;
        this.activity = activity;
    }

    /**
     * Replaces the list reference without copying, then redraws all rows.
     */
    public void updateData(List<ShipInfoBean> shipInfos) {
        shipInfoBeans = shipInfos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShipinfoAdapter.ShipInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShipInfoBinding binding = ItemShipInfoBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ShipInfoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ShipInfoViewHolder holder, int position) {
        holder.bindData(shipInfoBeans.get(position));
    }


    @Override
    public int getItemCount() {
        return shipInfoBeans.size();
    }

    class ShipInfoViewHolder extends RecyclerView.ViewHolder {
        private ItemShipInfoBinding binding;

        public ShipInfoViewHolder(ItemShipInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(ShipInfoBean ship) {
            // ship.action must be non-null here because equals is called on it; "2" selects the
            // car icon and any other value selects the person icon.
            if (ship.isLastTwo) {
                if (ship.action.equals("2")) {
                    binding.ivStatusNotComplete.setImageResource(R.mipmap.icon_ship_car);
                } else {
                    binding.ivStatusNotComplete.setImageResource(R.mipmap.icon_ship_people);
                }
                binding.ivStatusNotComplete.setVisibility(View.VISIBLE);
                binding.llUpLineComplete.setVisibility(View.GONE);
            } else {
                binding.ivStatusNotComplete.setVisibility(View.GONE);
                binding.llUpLineComplete.setVisibility(View.VISIBLE);
            }

            binding.tvTime.setText(ship.acceptTime);

            // acceptStation must be non-null because both extractors call length() on it; it is
            // scanned once by each regex and the two comma-joined results are passed on.
            showRequestFailInviteRecord(ship.acceptStation, getPhone(ship.acceptStation), getTelephone(ship.acceptStation));
        }

        /**
         * Numbers are matched literally via Pattern.quote, so characters such as '+', '(' or '-'
         * inside a number are not read as regex syntax. Every occurrence of each number gets its
         * own span.
         */
        public void showRequestFailInviteRecord(String desc, String phone, String telephone) {
            SpannableString string = new SpannableString(desc);
            String[] ss2 = phone.split(",");
            for (int i = 0; i < ss2.length; i++) {
                // 将要标记的数字给它弄成正则表达式的形式并进行匹配
                Matcher matcher2 = Pattern.compile(Pattern.quote(ss2[i])).matcher(desc);
                // Copied into a final local so the anonymous span can dial the number it was
                // created for.
                final String p = ss2[i];
                while (matcher2.find()) {
                    // The span covers the match's start to end range, and EXCLUSIVE_EXCLUSIVE
                    // keeps text later inserted at either edge out of the link.
                    string.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            String uri = "tel:" + p;
                            // ACTION_DIAL with a tel: URI opens the dialer with the number filled
                            // in; it does not place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse(uri));
                            activity.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // super applies the default link styling first; the lines after it
                            // then remove the underline and set a fixed colour.
                            super.updateDrawState(ds);
                            // 去掉下划线
                            ds.setUnderlineText(false);
                            ds.setColor(0xffC6123C);
                        }
                    }, matcher2.start(), matcher2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The text is set again after each added span. The pressed highlight uses the
                    // same colour as the link text, so a tap does not flash a different colour.
                    binding.tvAddress.setText(string);
                    //这一步很重要，不然不给点击
                    binding.tvAddress.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.tvAddress.setHighlightColor(0xffC6123C);


                }
            }

            // A second pass does the same for landline-style numbers, using the same string, so a
            // substring found by both extractors gets a span from each pass.
            String[] ss3 = telephone.split(",");
            for (int i = 0; i < ss3.length; i++) {
                Matcher matcher3 = Pattern.compile(Pattern.quote(ss3[i])).matcher(desc);
                final String p = ss3[i];
                while (matcher3.find()) {
                    string.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            String uri = "tel:" + p;
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse(uri));
                            activity.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // 去掉下划线
                            ds.setUnderlineText(false);
                            ds.setColor(0xffC6123C);
                        }
                    }, matcher3.start(), matcher3.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvAddress.setText(string);
                    //这一步很重要，不然不给点击
                    binding.tvAddress.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.tvAddress.setHighlightColor(0xffC6123C);

                }
            }
        }

        /**
         * 根据传过来的字符串截取电话号码并返回截取到的电话组
         */
        public String getPhone(String sParam) {
            // Empty input returns "" at once; otherwise every regex match is collected in order of
            // appearance.
            if (sParam.length() <= 0) {
                return "";
            }
            // The first alternative matches mobile numbers: a 1 with an allowed second and third
            // digit, then eight more digits. For example, 13812345678 matches as "138" through
            // 13[0-9] plus "12345678".
            String phoneRegex = "(((13[0-9])|(14(0|[5-7]|9))|(15([0-3]|[5-9]))|(16(2|[5-7]))|(17[0-8])|(18[0-9])|(19([0-3]|[5-9])))\\d{8}|(^0[1,2]{1}\\\\d{1}-?\\\\d{8}-(\\\\d{1,4})$)|(^0[3-9]{1}\\\\d{2}-? \\\\d{7,8}-(\\\\d{1,4}))$*)";
            Pattern p = Pattern.compile(phoneRegex);
            Matcher m = p.matcher(sParam);
            // Matches are joined with a comma after each one and the final comma is removed. For
            // example, "13812345678 or 13912345678" gives "13812345678,13912345678".
            StringBuffer sPhone = new StringBuffer();
            while (m.find()) {
                sPhone.append(m.group());
                sPhone.append(",");
            }

            int index = sPhone.length();
            if (index > 0) {
                sPhone.deleteCharAt(index - 1); //删除最后一个","
            }
            return sPhone.toString();
        }

        /**
         * 根据传过来的字符串截取电话号码并返回截取到的电话组
         */
        public String getTelephone(String sParam) {
            if (sParam.length() <= 0) {
                return "";
            }

            // Matches an optional (+86) or 86 prefix, an optional area code of 0 plus two or three
            // digits with an optional hyphen, a 7–8 digit number starting with 2–9, and an
            // optional extension of 1–4 digits. For example, "010-62345678" matches as area "010-"
            // plus "62345678".
            String phoneRegex = "(?:(\\(\\+?86\\))(0[0-9]{2,3}\\-?)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?)|(?:(86-?)?(0[0-9]{2,3}\\-?)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?)";

            Pattern p = Pattern.compile(phoneRegex);
            Matcher m = p.matcher(sParam);
            StringBuffer sPhone = new StringBuffer();
            while (m.find()) {
                sPhone.append(m.group());
                sPhone.append(",");
            }
            // The same trailing-comma removal as getPhone, so an input with no matches yields "".
            int index = sPhone.length();
            if (index > 0) {
                sPhone.deleteCharAt(index - 1); //删除最后一个","
            }
            return sPhone.toString();
        }
    }
}
