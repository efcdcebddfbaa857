/*
 * Carries one order's fields, all as strings, for VivoSign to copy into the signed pay parameters;
 * the role travels along as a RoleInfoBean.
 */
package vivo.sdk;

/** An order to pay; the amount is in fen. */
public class OrderItem {
    public final String cpOrderNumber;
    public final String extInfo;
    public final String notifyUrl;
    /**
     * Whole yuan times 100, so a 6 yuan product is "600".
     */
    public final String orderAmount;
    public final String productName;
    public final String productDesc;
    public final RoleInfoBean roleInfoBean;

    public OrderItem(String cpOrderNumber, String extInfo, String notifyUrl, String orderAmount,
                     String productName, String productDesc, RoleInfoBean roleInfoBean) {
        this.cpOrderNumber = cpOrderNumber;
        this.extInfo = extInfo;
        this.notifyUrl = notifyUrl;
        this.orderAmount = orderAmount;
        this.productName = productName;
        this.productDesc = productDesc;
        this.roleInfoBean = roleInfoBean;
    }
}
