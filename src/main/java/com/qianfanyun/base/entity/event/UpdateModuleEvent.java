package com.qianfanyun.base.entity.event;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

/**
 * Carries a module pushed by the server, for the lists that show that module to replace it.
 */
public class UpdateModuleEvent {

    private ModuleItemEntity data;

    public UpdateModuleEvent(ModuleItemEntity data) {
        this.data = data;
    }

    public ModuleItemEntity getData() {
        return data;
    }
}
