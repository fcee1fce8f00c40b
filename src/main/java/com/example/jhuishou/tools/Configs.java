/*
 * Holds the FileProvider authority, which must match the provider's declared authorities.
 */
package com.example.jhuishou.tools;

public class Configs {
    /**
     * 文件处理
     */
    public static final String FILE_PROVIDER = "com.example.jhuishou.fileprovider";
}
