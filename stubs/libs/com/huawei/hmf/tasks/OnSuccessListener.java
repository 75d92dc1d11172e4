// Stand-in for Huawei HMS Core (com.huawei.hmf, served by no registry): a task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
