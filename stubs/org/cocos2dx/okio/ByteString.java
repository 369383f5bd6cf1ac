// 替身：代替游戏引擎自带的 okio 副本中的 ByteString，这里只作为类型使用，不属于本产品。
package org.cocos2dx.okio;

/**
 * An empty class in this stub, unlike okio's ByteString, which holds an immutable sequence of
 * bytes.
 */
public class ByteString {
}
