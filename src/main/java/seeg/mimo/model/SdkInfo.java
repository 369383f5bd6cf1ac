/*
 * Plain holder for an SDK's name and class name, with a parameter map created empty for the caller
 * to fill.
 */
package seeg.mimo.model;

import java.util.HashMap;

/**
 * SDK 信息：标识、实现类名和初始化参数。
 */
public class SdkInfo {

    public String name;
    public String className;
    public final HashMap<String, String> params = new HashMap<>();

    public SdkInfo(String name, String className) {
        this.name = name;
        this.className = className;
    }
}
