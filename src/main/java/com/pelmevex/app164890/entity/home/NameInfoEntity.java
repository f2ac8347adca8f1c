package com.pelmevex.app164890.entity.home;

import java.util.List;

/** Whether the dating nickname must change, the current one and suggestions. */
public class NameInfoEntity {
    public Integer need_change;
    public String nickname;
    public List<String> list;
}
