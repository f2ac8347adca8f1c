package com.qianfanyun.base.entity.event.my;

/** A collected item was moved to another folder. */
public class MoveCollectFolderEvent {
}
