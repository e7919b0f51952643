/*
 * Lazily created Spring service that reads every row of the media database's age topic table into
 * AgeTopic objects through the injected DSLContext.
 */
package com.jz.jar.media.service;

import static com.jz.jooq.media.Tables.AGE_TOPIC;

import com.jz.jooq.media.tables.pojos.AgeTopic;

import java.util.List;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class AgeTopicService {
    @Autowired
    private DSLContext mediaCtx;

    /**
     * No filter or ordering is applied, so row order is whatever the database returns.
     */
    public List<AgeTopic> find() {
        return mediaCtx.selectFrom(AGE_TOPIC).fetchInto(AgeTopic.class);
    }
}
