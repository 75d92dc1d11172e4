// Stand-in for Huawei HMS Core (com.huawei.hmf, served by no registry): a task's failure.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
