package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;

/**
 * 预定义的文档（Documentation）文件夹
 *
 * 与普通文件夹的区别：
 * 1. 类型为预定义文件夹（predefinedFolder）
 * 2. 使用预定义文件夹配置，名称不可编辑
 * 3. 标记为预定义文件夹
 * 4. 远程类型为 documentationfolder
 */
public class PredefinedDocumentationFolder extends DocumentationFolder {

    /**
     * 构造函数
     *
     * @param input ObjectFolder引用对象
     * @param name 文件夹名称
     */
    public PredefinedDocumentationFolder(ObjectFolder input, String name) {
        // The configuration, name and predefined flag are applied after the parent constructor, so
        // they replace whatever it set.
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
        return "documentationfolder";
    }
}
