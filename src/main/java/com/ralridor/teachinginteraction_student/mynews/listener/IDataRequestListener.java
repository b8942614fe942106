package com.ralridor.teachinginteraction_student.mynews.listener;

/**
 * 数据加载成功后回调
 */

public interface IDataRequestListener {
    /**
     * 数据加载成功,暴露的接口
     */
    void loadSuccess(Object args);
}
