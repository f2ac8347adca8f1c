package com.pelmevex.app164890.entity.my;

/** The viewer's relation to a user, as a relation check answers it. */
public class ResultUserCheckRelationEntity {
}
