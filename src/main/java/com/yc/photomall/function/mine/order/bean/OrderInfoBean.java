/*
 * Holds one order as shown in lists and details: ids, status, addressee, price breakdown, allowed
 * actions, payment, shipping and refund info, and its goods. descTop and descBottom both switch on
 * orderStatus, one to pick a short status label and the other a longer hint line. descBottom also
 * reads dtsRefundTrace, makeType and handleOption to split some statuses into several messages.
 * isClick is local UI state kept alongside the order data.
 */
package com.yc.photomall.function.mine.order.bean;

import java.util.ArrayList;

public class OrderInfoBean {

    public int id;
    public String dbId;//备用id
    public String orderSn;
    public int orderStatus;
    public String orderStatusText;
    public String consignee;//收货人
    public String mobile;
    public String address;
    public double goodsPrice;//商品价格
    public double freightPrice;//物流价格
    public double actualPrice;//实际价格
    public double couponPrice;//优惠
    public double integralPrice;// 积分抵扣
    public double memberPayMoney = 0;//会员折扣价
    public HandleOptions handleOption;
    public String payMethodText;
    public String shipSn;//运单编号
    public int worksId;//作品id
    public String addTime;
    public int originalorderType;//购物车作品记录
    public boolean isGroupin;//是否为拼团
    public int makeType;//是否自制

    //支付时间
    public String payTime;

    //退款信息
    public RefundVo dtsRefundTrace;

    //线下签收时使用
    public String shipChannel;
    public String shipChannelText;
    //自制
    public String customize;
    //订单用的
    public boolean isClick=false;
    //是否开启多尺寸,线上、线下订单区分
    public int applyCustomize;

    public ArrayList<OrderGoodsInfo> goodsList;
    public Minigram miniprogram;

    /**
     * Maps orderStatus to a label; codes 102 and 103 share one label, as do 401 to 403, and any
     * code not listed yields an empty string.
     */
    public String descTop() {

        String desc;
        switch (orderStatus) {
            case 101:
                desc = "待付款";
                break;
            case 102:
            case 103:
                desc = "已取消";
                break;
            case 201:
                desc = "已付款";
                break;
            case 202:
                desc = "退款中";
                break;
            case 203:
                desc = "已退款";
                break;
            case 301:
                desc = "已发货";
                break;
            case 401:
            case 402:
            case 403:
                desc = "已收货";
                break;
            case 501:
                desc = "待发货";
                break;
            case 502:
                desc = "审核不通过";
                break;
            case 503:
                desc = "订单作废";
                break;
            case 901:
                desc = "审核通过";
                break;
            default:
                desc = "";
        }
        return desc;
    }

    /**
     * Unlike descTop, a code not listed here falls to the default thanks text, while 502 gives an
     * empty string.
     */
    public String descBottom() {
        String desc;
        switch (orderStatus) {
            case 101:
               desc="为了给您带来良好的购物体验，请您在规定时间内完成支付，超时订单将会被取消。";
                break;
            case 201:
                // On status 201 a non-null dtsRefundTrace selects the refund-refused message
                // before makeType is checked; for example, with no trace and makeType 0, the text
                // asks the user to go and make the work.
                if (dtsRefundTrace!=null){
                desc="退款申请已被拒绝，如需再次申请您可重新提交退款申请。";
                }else {
                    if (makeType==0){
                        desc ="作品还未制作，快去制作吧~";
                    }else {
                        desc ="即将发货，请耐心等待。";
                    }
                }
                break;
            case 301:
                desc="您的订单发货，到货后请及时签收哦~\n签收得好礼";
                break;
            case 103:
                desc="取消原因：您在规定时间内未完成订单支付。";
                break;
            case 202:
                desc="您的退款申请正在审核中~请耐心等待";
                break;
            case 203:
                desc="感谢您对Aphoto的支持~";
                break;
            case 102:
                desc="取消原因：您已取消该订单。";
                break;
            case 501:
                desc="即将发货，请耐心等待。";
                break;
            case 901:
                desc="退款申请审核已通过，退款将于3-15个工作日内原路返回，请您注意查收。";
                break;
            case 401:
            case 402:
            case 403:
                // Reads handleOption.comment, so handleOption must be set for statuses 401 to 403;
                // true selects the prompt to leave a review.
                if (handleOption.comment){
                desc="已签收，赶快去评价吧。\n让作品被看见，评价得好礼";
                }else {
                    desc="感谢您对Aphoto的支持~";
                }
                break;
                case 502:
                desc="";
                break;
            default:
                desc="感谢您对Aphoto的支持~";
        }
        return desc;
    }
}
