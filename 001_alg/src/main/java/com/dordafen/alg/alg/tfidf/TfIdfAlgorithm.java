/*
 * Turns an article's title and body into weighted term frequencies, then ranks terms by TF-IDF.
 * getTf sends both texts through cutWord. cutWord segments them with the ansj NlpAnalysis parser,
 * keeps terms whose part-of-speech tag is in a fixed set, drops stop words and edge bracket
 * characters, and divides weighted counts by the number of kept terms. IDF values come in from
 * outside: getTfIdf reads per-term [tf, idf] pairs, multiplies them in getTfIdfMap and passes the
 * products to getTop20Term, which ranks them through mapSort. All methods are static and keep no
 * state between calls.
 */
package com.dordafen.alg.alg.tfidf;

import com.dordafen.alg.alg.vo.ArticleTfDto;
import com.dordafen.alg.alg.vo.ArticleTfIdfDto;
import com.dordafen.alg.alg.vo.ArticleTitleContentDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ansj.domain.Result;
import org.ansj.domain.Term;
import org.ansj.splitWord.analysis.NlpAnalysis;

public class TfIdfAlgorithm {

    /**
     * 根据文章标题、内容，取得词频
     *
     * @param articleTitleContentDto
     * @return
     * @throws Exception
     */
    public static ArticleTfDto getTf(ArticleTitleContentDto articleTitleContentDto) throws Exception {

        String articleId = articleTitleContentDto.getArticleId();
        String title = articleTitleContentDto.getTitle();
        String content = articleTitleContentDto.getContent();

        // Title and content go to cutWord as separate texts so that title terms can be counted
        // with triple weight; the returned term-to-tf map is stored as it is.
        Map<String, Double> termTf = cutWord(title, content);

        ArticleTfDto ret = new ArticleTfDto();
        ret.setArticleId(articleId);
        ret.setArticleTf(termTf);

        return ret;
    }


    /**
     * 根据词频、逆文档词频计算已检索词的 TFIDF值，取前20
     * @param articleTfIdfDto
     * @return
     * @throws Exception
     */
    public static List<Map.Entry<String, Double>> getTfIdf(ArticleTfIdfDto articleTfIdfDto) throws Exception {

        /**
         * 0 articleId,
         * 1 articleId对应的词及词频及IDF
         */
        String articleId = articleTfIdfDto.getArticleId();
        // Each value list is expected to hold the term's tf at index 0 and its idf at index 1;
        // getTfIdfMap reads exactly those two positions.
        Map<String, List<Double>> mapList = articleTfIdfDto.getTermTfIdf();
        Map<String, Double> allTfIdfMap = getTfIdfMap(mapList);

        // The result has at most 20 entries in descending TF-IDF order; an empty input map yields
        // an empty list.
        List<Map.Entry<String, Double>> sortTermTfIdf = getTop20Term(allTfIdfMap);

        return sortTermTfIdf;
    }


    public static Map<String, Double> cutWord(String titleText, String contentText) throws Exception {

        // Only terms whose nature string exactly matches one of these tags are counted; any other
        // tag drops the term even if it is not a stop word.
        Set<String> expectedNature = new HashSet<String>() {
            {
                add("v");
                add("vd");
                add("vn");
                add("vf");
                add("vx");
                add("vi");
                add("vl");
                add("vg");
                add("n");
                add("nr");
                add("nr2");
                add("nrj");
                add("nrf");
                add("ns");
                add("nsf");
                add("nt");
                add("nz");
                add("nw");
                add("nl");
                add("ng");
                add("userDefine");
                add("wh");
                add("en");
            }
        };

        // Single Latin letters are listed so that lone letters from mixed text do not count as
        // terms.
        Set<String> stopWord = new HashSet<String>() {
            {
                add("是");
                add("可");
                add("有");
                add("说");
                add("走");
                add("要");
                add("会");
                add("可以");
                add("含");
                add("比如");
                add("br");
                add("还有");
                add("入");
                add("做");
                add("到");
                add("去");
                add("出");
                add("来");
                add("即");
                add("成");
                add("放");
                add("完成");
                add("道");
                add("【");
                add("】");
                add("---");
                add("a");
                add("b");
                add("c");
                add("d");
                add("e");
                add("f");
                add("g");
                add("h");
                add("i");
                add("j");
                add("k");
                add("l");
                add("m");
                add("n");
                add("o");
                add("p");
                add("q");
                add("r");
                add("s");
                add("t");
                add("u");
                add("v");
                add("w");
                add("x");
                add("y");
                add("z");
            }
        };

        // A term whose first character is in this set is dropped before any bracket stripping, so
        // a term such as "-30" is discarded whatever its tag.
        Set<String> signWord = new HashSet<String>() {
            {
                add("-");
            }
        };

        // String.replace removes every occurrence of the character, not only the one at the edge.
        // For "【道", stripping gives "道", which the stop-word check below then rejects.
        Set<String> replaceWord = new HashSet<String>() {
            {
                add("【");
                add("】");
                add("『");
                add("』");
                add("「");
                add("」");
            }
        };

        // Every kept occurrence is appended here once, unweighted, so the size of this list is the
        // tf denominator; a title occurrence counts once here but three times in wordCntMap.
        List<String> termClearList = new ArrayList<>();
        Map<String, Integer> wordCntMap = new HashMap<>();
        // Index 0 is the title and index 1 the content; the loop below relies on that order to
        // choose each term's weight.
        List<String> concatTitleContentList = new ArrayList<>();
        concatTitleContentList.add(titleText);
        concatTitleContentList.add(contentText);

        for (int i = 0; i <= concatTitleContentList.size() - 1; i++) {

            // Each text is parsed on its own; getTerms returns the segmented terms in text order,
            // each with its nature tag.
            Result terms = NlpAnalysis.parse(concatTitleContentList.get(i));
            List<Term> termsList = terms.getTerms();
            for (Term term : termsList) {
                String word = term.getName();
                String natureStr = term.getNatureStr();
                // The first character is read before filtering so that signWord can test it, which
                // assumes every term name is non-empty.
                char wordFirst = word.charAt(0);
                //删除词尾词头特殊符号、无意义词、非名/动词
                if (expectedNature.contains(natureStr) && !stopWord.contains(word) && !signWord.contains(String.valueOf(wordFirst))) {
                    // The last character is taken before the first-character strip, so both edge
                    // checks look at the term as the parser returned it.
                    char wordLast = word.charAt(word.length() - 1);
                    if (replaceWord.contains(String.valueOf(wordFirst))) {
                        word = word.replace(String.valueOf(wordFirst), "");
                    }
                    if (replaceWord.contains(String.valueOf(wordLast))) {
                        word = word.replace(String.valueOf(wordLast), "");
                    }

                    // Stripping brackets can leave an empty word or a stop word; skipping it here
                    // keeps both out of the counts and out of allWordCnt.
                    if (word == "" || word.length() <= 0 || stopWord.contains(word)) {
                        continue;
                    } else {
                        termClearList.add(word);
                        Integer num = wordCntMap.get(word);
                        // A title occurrence adds 3 and a content occurrence adds 1. For example,
                        // a word once in the title and twice in the content ends at 3 + 1 + 1 = 5.
                        if (i == 0) {
                            // 标题词增权重
                            wordCntMap.put(word, num == null ? 3 : num + 3);
                        } else if (i == 1) {
                            wordCntMap.put(word, num == null ? 1 : num + 1);
                        }
                    }
                }
            }
        }

        //all词频
        int allWordCnt = termClearList.size();

        Map<String, Double> wordTfMap = new HashMap<>();

        //词条tf计算
        for (Map.Entry<String, Integer> entry : wordCntMap.entrySet()) {
            String word = entry.getKey();
            int cnt = entry.getValue();
            // The weighted count is divided by the unweighted total plus 0.001. With 10 kept
            // occurrences and "胡萝卜" once in the title and twice in the content, tf is 5 / 10.001 ≈
            // 0.49995. Because title hits weigh 3 but count only 1 in the total, tf can exceed 1:
            // a lone title term gives 3 / 1.001 ≈ 2.997.
            Double tf = (cnt / (allWordCnt + 0.001));

            wordTfMap.put(word, tf);
        }

        return wordTfMap;
    }

    public static Map<String, Double> getTfIdfMap(Map<String, List<Double>> mapList) throws Exception {

        Map<String, Double> mapRet = new HashMap<>();

        for (Map.Entry<String, List<Double>> entry : mapList.entrySet()) {
            String word = entry.getKey();
            List<Double> listRet = entry.getValue();
            // get(1) needs a list of at least two elements. If either value is null, the term is
            // left out of the result rather than treated as zero.
            Double tf = listRet.get(0);
            Double idf = listRet.get(1);

            if (tf == null || idf == null) {
                continue;
            } else {
                // For example, tf 0.05 and idf 2.3 give a TF-IDF of 0.115.
                Double tfIdf = tf * idf;
                mapRet.put(word, tfIdf);
            }
        }

        return mapRet;
    }

    /**
     * 全部词中取tfidf前20
     *
     * @param allTfIdfMap
     * @return
     * @throws Exception
     */
    public static List<Map.Entry<String, Double>> getTop20Term(Map<String, Double> allTfIdfMap) throws Exception {
        List<Map.Entry<String, Double>> sortList = mapSort(allTfIdfMap);

        List<Map.Entry<String, Double>> sortTermTfIdf = new ArrayList<>();

        // The i <= 19 bound caps the copy at 20 entries, and the size check stops earlier when
        // there are fewer terms, so no index goes past the sorted list.
        for (int i = 0; i <= sortList.size() - 1 && i <= 19; i++) {
            sortTermTfIdf.add(sortList.get(i));
        }

        return sortTermTfIdf;
    }

    /**
     * 按值降序排列Map中的键值对
     *
     * @param map
     * @return
     * @throws Exception
     */
    public static List<Map.Entry<String, Double>> mapSort(Map<String, Double> map) throws Exception {

        //1、创建List链表，并把Map中的键值对Entry存入其中
        List<Map.Entry<String, Double>> list = new ArrayList<>(map.entrySet());
        //2、根据参数的值将链表进行排序
        Collections.sort(list, new Comparator<Map.Entry<String, Double>>() {
            @Override
            public int compare(Map.Entry<String, Double> o1, Map.Entry<String, Double> o2) {
                // Comparing o2 to o1 reverses the natural Double order, so the highest value comes
                // first. Collections.sort is stable, so entries with equal values keep the map's
                // iteration order.
                return o2.getValue().compareTo(o1.getValue());
            }
        });
        return list;
    }

    /**
     * Demo entry point: it tokenizes a sample recipe article, prints the tf maps and their sorted
     * forms, then prints the elapsed milliseconds.
     */
    public static void main(String[] args) throws Exception {

        Date date1 = new Date();


        String titile = "iphone这3【道胡萝卜辅食】一定「要---给宝宝吃「眼睛亮「视力好，在家【做很简单 ！";
        String content = "iphone这3【道胡萝卜辅食】「一定---要给「宝宝「吃，「眼睛亮视力好，在家【做很简单 \\n\n" +
                "有些妈妈自己带着眼镜，就能深深地体会到生活中的种种不方便。要是能早些意识到要保护好自己的眼睛，那情况会不会不一样呢？ \\n\n" +
                "所以，为了保护好孩子的视力，妈妈们平时除了要限制宝宝玩平板的时间外，还可以给他尝试着做些胡萝卜辅食。 \\n\n" +
                "因为胡萝卜中含有植物纤维和大量的β胡萝卜素、维生素等营养，不仅可以抗氧化，增强免疫功能，而且好吃又不贵，一年四季都能买到。 \\n\n" +
                "除此之外，胡萝卜还有一个众所周知的好处就是对眼睛好。所以，今天就来教大家做几道胡萝卜辅食~在家有空的可以做起来哦~~ \\n\n" +
                "\\n\n" +
                "一、三文鱼胡萝卜山药羹 \\n\n" +
                "适合月龄： \\n\n" +
                "6个月以上 \\n\n" +
                "食材： \\n\n" +
                "三文鱼50克、胡萝卜30克、山药90克 \\n\n" +
                "\\n\n" +
                "制作方法： \\n\n" +
                "1、把胡萝卜洗净、去皮，切成块，放入锅中煮熟。 \\n\n" +
                "2、将三文鱼清洗干净，放入蒸锅中蒸熟。 \\n\n" +
                "3、把山药洗净，去皮，切小块，放入料理杯中，搅打成细腻的泥浆状。 \\n\n" +
                "4、把煮好的胡萝卜放入研磨碗中，研磨成泥。可以加些白开水来调节食物的浓稠度。 \\n\n" +
                "5、用手把蒸好的三文鱼捏碎，仔细检查是否有刺哦。 \\n\n" +
                "6、将捏碎的三文鱼放入研磨碗中，研磨成泥。 \\n\n" +
                "7、锅中放入少许清水煮开，再放入打好的山药泥浆，搅拌均匀煮开。 \\n\n" +
                "8、调小火，根据山药糊的浓稠度适量加清水调节，再煮3分钟。 \\n\n" +
                "9、煮好的山药泥盛出，铺上一层胡萝卜泥，再放上三文鱼泥，就完成啦~ \\n\n" +
                "\\n\n" +
                "二、彩色蒸蛋 \\n\n" +
                "适合月龄： \\n\n" +
                "9个月以上 \\n\n" +
                "食材： \\n\n" +
                "鸡蛋2个、胡萝卜15克、西兰花15克 \\n\n" +
                "\\n\n" +
                "制作方法： \\n\n" +
                "1、将鸡蛋打散，平均分成3分，一份大概35克。 \\n\n" +
                "2、在一份鸡蛋中加入1.2倍温水，搅拌均匀，过筛到碗中。 \\n\n" +
                "3、把蛋液上蒸锅蒸8分钟。 \\n\n" +
                "4、把胡萝卜放入搅拌机中，加入60克温水，把胡萝卜搅打成汁，过筛，取出40克胡萝卜汁。 \\n\n" +
                "5、把胡萝卜汁倒入第二份蛋液中，搅拌均匀，直接筛入第一层蛋液中，继续蒸5分钟，直到凝固。 \\n\n" +
                "6、西兰花用水焯一下，切碎，放入搅拌机中，加入60克清水，搅拌成西兰花汁，过筛，取40克西兰花汁。 \\n\n" +
                "7、把西兰花汁倒入第三份蛋液中，混合均匀后过进凝固的蛋羹中，继续蒸5分钟，把蛋羹蒸熟为止。 \\n\n" +
                "\\n\n" +
                "三、胡萝卜\br番茄牛肉鸡蛋 \\n\n" +
                "适合月龄： \\n\n" +
                "10个月以上 \\n\n" +
                "食材： \\n\n" +
                "\br胡萝卜20克、西红柿半个、鸡蛋1个、牛肉20-30克、生姜末少许，葱末少许 \\n\n" +
                "\\n\n" +
                "制作方法： \\n\n" +
                "1、将牛肉焯熟，切成适合宝宝吞咽的碎末状，胡萝卜洗净切碎，西红柿去皮，切碎。 \\n\n" +
                "2、在锅中刷一层植物油，倒入少许生姜末小火翻炒，再倒入胡萝卜碎丁，西红柿泥、翻炒几下后倒入适量清水烧开。 \\n\n" +
                "3、将鸡蛋磕入锅中搅拌均匀。 \\n\n" +
                "4、最后倒入焯好的牛肉末，搅拌均匀，出锅前撒上一点葱花，即可完成。\br";

        // Both calls receive identical title and content arguments, and each map weights title
        // terms over both texts.
        Map<String, Double> titileTf = cutWord(titile, content);
        Map<String, Double> contentTf = cutWord(titile, content);

        System.out.println(titileTf);
        System.out.println(contentTf);

        List<Map.Entry<String, Double>> ret1 = mapSort(titileTf);
        List<Map.Entry<String, Double>> ret2 = mapSort(contentTf);

        System.out.println(ret1);
        System.out.println(ret2);

        Date date2 = new Date();

        // The difference of the two Date timestamps, in milliseconds, covers both cutWord calls,
        // the sorting and the printing.
        System.out.println(date2.getTime() - date1.getTime());

    }
}
