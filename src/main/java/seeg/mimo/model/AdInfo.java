/*
 * Plain holder pairing an ad platform number with an implementation class name.
 */
package seeg.mimo.model;

/**
 * 广告位信息：广告平台和实现类名（非米盟平台为 null）。
 */
public class AdInfo {

    public int adUnion;
    public String className;

    public AdInfo(int adUnion, String className) {
        this.adUnion = adUnion;
        this.className = className;
    }
}
