package com.qianfanyun.base.entity.event.my;

/** A collect folder was made or renamed (NewCollectorFolderDialog posts it on the app's bus). */
public class EditCollectFolderEvent {
}
