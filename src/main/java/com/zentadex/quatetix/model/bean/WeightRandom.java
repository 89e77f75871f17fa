package com.zentadex.quatetix.model.bean;

import android.util.Pair;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 权重随机
 */
public class WeightRandom<K,V extends Number> {

    private TreeMap<Integer,K> weightMap = new TreeMap<Integer,K>();

    /**
     * Each item is stored under the running total of weights, e.g. weights 2, 3, 5 give keys 2, 5,
     * 10.
     */
    public WeightRandom(List<Pair<K,V>> pairs){
        for (Pair pair:pairs) {
            Integer lastWeight = weightMap.size() == 0 ? 0 : weightMap.lastKey();//统计已有总权重
            // A zero weight repeats the previous key and replaces that entry; weights are
            // truncated by intValue().
            weightMap.put(((Number)pair.second).intValue() + lastWeight, (K)pair.first); // put accumulated weight, object
        }
    }

    public K random(){
        // Throws NoSuchElementException when built from an empty list.
        int randomWeight = (int)(weightMap.lastKey() * Math.random());
        /*
                调用 SortedMap.tailMap(int fromKey)后将返回一个 TreeMap 视图，
                其键的取值范围为肯定大于 fromElement 的值。
                TreeMap 类的 firstKey() 返回按升序排列的映射的第一个键
         */
        SortedMap<Integer,K> tailMap = weightMap.tailMap(randomWeight,false);
        // The smallest key above the draw picks the item, e.g. keys 2, 5, 10 and a draw of 4
        // give the second.
        return weightMap.get(tailMap.firstKey());
    }
}
