package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;

/**
 * 预定义的包含（Include）文件夹
 *
 * 与普通文件夹的区别：
 * 1. 类型为预定义文件夹（predefinedFolder）
 * 2. 远程类型为 includefolder
 * 3. 使用预定义文件夹配置，名称不可编辑
 * 4. 标记为预定义文件夹
 */
public class PredefinedIncludeFolder extends IncludeFolder {

    /**
     * 构造函数
     *
     * @param input ObjectFolder引用对象
     * @param name 文件夹名称
     */
    public PredefinedIncludeFolder(ObjectFolder input, String name) {
        // Same setup as the other predefined folders: a fixed, non-editable name and the
        // predefined flag, applied after the parent constructor.
        super(input);
        // 设置为预定义文件夹配置
        setConfiguration(new PredefinedFolderConfiguration());
        // 设置文件夹名称
        setName(name);
        // 标记为预定义文件夹
        setPredefined(true);
    }

    @Override
    public String getType() {
        return "predefinedFolder";
    }

    @Override
    public String getRemoteType() {
        return "includefolder";
    }
}
