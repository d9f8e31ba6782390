package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;

/**
 * 预定义的表单（Form）文件夹
 *
 * 与普通文件夹的区别：
 * 1. 类型为预定义文件夹（predefinedFolder）
 * 2. 使用预定义文件夹配置，名称不可编辑
 * 3. 标记为预定义文件夹
 */
public class PredefinedFormFolder extends FormFolder {

    /**
     * 构造函数
     *
     * @param input ObjectFolder引用对象
     * @param name 文件夹名称
     */
    public PredefinedFormFolder(ObjectFolder input, String name) {
        // The predefined flag, configuration and name are applied after the parent constructor and
        // override anything it set.
        super(input);
        // 标记为预定义文件夹
        setPredefined(true);
        // 设置为预定义文件夹配置
        setConfiguration(new PredefinedFolderConfiguration());
        // 设置文件夹名称
        setName(name);
    }

    @Override
    public String getType() {
        return "predefinedFolder";
    }
}
