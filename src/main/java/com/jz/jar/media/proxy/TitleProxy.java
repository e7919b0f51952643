/*
 * Turns a user's sign-in day count for a uid and bid into a title by scanning ordered day ranges,
 * each inclusive at both ends.
 */
package com.jz.jar.media.proxy;

import com.google.common.collect.Lists;
import com.jz.jar.media.service.UserSignService;

import java.util.List;

import org.apache.commons.lang3.tuple.Triple;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class TitleProxy {
    private static final List<Triple<Integer, Integer, String>> titleConfig = Lists.newArrayList();

    static {//left <= days <= middle
        titleConfig.add(Triple.of(0, 29, "小小体验官"));
        titleConfig.add(Triple.of(30, 49, "英语小标兵"));
        titleConfig.add(Triple.of(50, 99, "天才小博士"));
        titleConfig.add(Triple.of(100, 130, "英语小专家"));
        titleConfig.add(Triple.of(130, Integer.MAX_VALUE, "天才发明家"));
    }

    @Autowired
    private UserSignService userSignService;

    public String getTitle(String uid, String bid) {
        int signDays = userSignService.countDays(uid, bid);
        for (Triple<Integer, Integer, String> triple : titleConfig) {
            // The first matching range wins: 130 days fits both the fourth and fifth ranges and
            // gets the fourth title, while 45 days falls in 30..49.
            if (triple.getLeft() <= signDays && signDays <= triple.getMiddle()) {
                return triple.getRight();
            }
        }
        // Only a negative day count gets here, and it gets the first title.
        return titleConfig.get(0).getRight();
    }
}
