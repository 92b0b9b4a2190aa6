// Stand-in for the Xiaomi game-centre SDK (billing, not rebuilt here): the order and role of one
// payment.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    private String cpOrderId;
    private String productCode;
    private int amount;
    private String serverId;
    private String roleId;
    private String roleName;
    private int roleLevel;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    @Override
    public String toString() {
        return "MiBuyInfo{cpOrderId='" + cpOrderId + "', productCode='" + productCode + "', amount=" + amount
                + ", serverId='" + serverId + "', roleId='" + roleId + "', roleName='" + roleName
                + "', roleLevel=" + roleLevel + '}';
    }
}
