package cn.com.pl.bean;

/**
 * One balance entry with type, amount, date and project, all kept as strings.
 */
public class BalanceAssets {
    public String typeName;
    public String typeId;
    public String balance; // 余额
    public String countDate; // 结算时间
    public String projectName;//项目名
}
