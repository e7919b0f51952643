/*
 * Caches every age group together with the topic ids linked to it, in a static insertion-ordered
 * map shared by all instances. loadAgeCache reads the groups, then the age-topic rows, groups the
 * rows' tid values by aid, and stores each group with the list found under its id. The getters
 * read only that map, so they return empty results until loadAgeCache has run.
 */
package com.jz.jar.media.proxy;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jar.media.service.AgeGroupService;
import com.jz.jar.media.service.AgeTopicService;
import com.jz.jooq.media.tables.pojos.AgeGroup;
import com.jz.jooq.media.tables.pojos.AgeTopic;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class AgeProxy {
    /**
     * Insertion order follows the order ageGroupService.find() returns, so getAges lists groups in
     * that order.
     */
    private static final Map<AgeGroup, List<String>> age2Topics = Maps.newLinkedHashMap();
    @Autowired
    private AgeGroupService ageGroupService;
    @Autowired
    private AgeTopicService ageTopicService;

    public void loadAgeCache() {
        List<AgeGroup> groups = ageGroupService.find();
        // With no groups, the cache is left exactly as it was.
        if (ArrayMapTools.isEmpty(groups)) {
            return;
        }
        Map<String, List<String>> tempAgeTopic = findAgeTopics();
        for (AgeGroup it : groups) {
            // A group with no topic rows is stored with a null list, not an empty one.
            age2Topics.put(it, tempAgeTopic.get(it.getId()));
        }
    }

    private Map<String, List<String>> findAgeTopics() {
        List<AgeTopic> ageTopics = ageTopicService.find();
        if (ArrayMapTools.isEmpty(ageTopics)) {
            return Maps.newHashMap();
        }
        Map<String, List<String>> aid2Topics = Maps.newHashMap();
        ageTopics.forEach(it -> {
            // The first row for an aid creates its list; later rows append, so tids keep row order
            // and duplicates are kept.
            if (!aid2Topics.containsKey(it.getAid())) {
                aid2Topics.put(it.getAid(), Lists.newArrayList());
            }
            aid2Topics.get(it.getAid()).add(it.getTid());
        });
        return aid2Topics;
    }

    public List<AgeGroup> getAges() {
        return age2Topics.keySet().stream().collect(Collectors.toList());
    }

    public Map<AgeGroup, List<String>> getAge2Topics() {
        // The copy is shallow: callers cannot add or remove entries, but the topic lists are the
        // cached ones.
        return Maps.newLinkedHashMap(age2Topics);
    }
}
