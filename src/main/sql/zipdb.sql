-- The database shipped in res/raw/zipdb.zip; README.md has the command that rebuilds the zip.
-- ZIPBEAN: one row per delivery range of a road, with its 5-digit zip code.
-- RDBEAN: the English name of every road. LOVEBEAN: the saved addresses, empty when shipped.
PRAGMA user_version = 1;

CREATE TABLE ZIPBEAN (zip TEXT, city TEXT, township TEXT, original TEXT, delivery TEXT,
    city_eng TEXT, township_eng TEXT, delivery_eng TEXT);
CREATE TABLE RDBEAN (rd_cht TEXT, rd_eng TEXT);
CREATE TABLE LOVEBEAN (_id INTEGER PRIMARY KEY, describe TEXT, cht TEXT, eng TEXT);

INSERT INTO ZIPBEAN VALUES
('10045', '臺北市', '中正區', '重慶南路一段', '單全', 'Taipei City', 'Zhongzheng Dist.', 'Odd, all'),
('10044', '臺北市', '中正區', '重慶南路一段', '雙 2號至 120號', 'Taipei City', 'Zhongzheng Dist.', 'Even No.2 to No.120'),
('10048', '臺北市', '中正區', '重慶南路一段', '雙 122號以上', 'Taipei City', 'Zhongzheng Dist.', 'Even No.122 and above'),
('10041', '臺北市', '中正區', '忠孝西路一段', '單全', 'Taipei City', 'Zhongzheng Dist.', 'Odd, all'),
('10043', '臺北市', '中正區', '忠孝西路一段', '雙全', 'Taipei City', 'Zhongzheng Dist.', 'Even, all'),
('11008', '臺北市', '信義區', '市府路', '單全', 'Taipei City', 'Xinyi Dist.', 'Odd, all'),
('11010', '臺北市', '信義區', '市府路', '雙全', 'Taipei City', 'Xinyi Dist.', 'Even, all'),
('11049', '臺北市', '信義區', '信義路五段', '單全', 'Taipei City', 'Xinyi Dist.', 'Odd, all'),
('11051', '臺北市', '信義區', '信義路五段', '雙全', 'Taipei City', 'Xinyi Dist.', 'Even, all'),
('11065', '臺北市', '信義區', '忠孝東路五段', '單全', 'Taipei City', 'Xinyi Dist.', 'Odd, all'),
('11071', '臺北市', '信義區', '忠孝東路五段', '雙全', 'Taipei City', 'Xinyi Dist.', 'Even, all'),
('22055', '新北市', '板橋區', '中山路一段', '單 1號至 159號', 'New Taipei City', 'Banqiao Dist.', 'Odd No.1 to No.159'),
('22001', '新北市', '板橋區', '中山路一段', '單 161號以上', 'New Taipei City', 'Banqiao Dist.', 'Odd No.161 and above'),
('22044', '新北市', '板橋區', '中山路一段', '雙全', 'New Taipei City', 'Banqiao Dist.', 'Even, all'),
('22050', '新北市', '板橋區', '文化路一段', '單全', 'New Taipei City', 'Banqiao Dist.', 'Odd, all'),
('22060', '新北市', '板橋區', '文化路一段', '雙全', 'New Taipei City', 'Banqiao Dist.', 'Even, all'),
('24144', '新北市', '三重區', '重新路一段', '單全', 'New Taipei City', 'Sanchong Dist.', 'Odd, all'),
('24146', '新北市', '三重區', '重新路一段', '雙全', 'New Taipei City', 'Sanchong Dist.', 'Even, all'),
('24145', '新北市', '三重區', '正義北路', '單全', 'New Taipei City', 'Sanchong Dist.', 'Odd, all'),
('24141', '新北市', '三重區', '正義北路', '雙全', 'New Taipei City', 'Sanchong Dist.', 'Even, all'),
('40041', '臺中市', '中區', '中山路', '單全', 'Taichung City', 'Central Dist.', 'Odd, all'),
('40043', '臺中市', '中區', '中山路', '雙全', 'Taichung City', 'Central Dist.', 'Even, all'),
('40045', '臺中市', '中區', '民族路', '全', 'Taichung City', 'Central Dist.', 'All'),
('40756', '臺中市', '西屯區', '臺灣大道三段', '單 1號至 99號', 'Taichung City', 'Xitun Dist.', 'Odd No.1 to No.99'),
('40701', '臺中市', '西屯區', '臺灣大道三段', '單 101號以上', 'Taichung City', 'Xitun Dist.', 'Odd No.101 and above'),
('40757', '臺中市', '西屯區', '臺灣大道三段', '雙全', 'Taichung City', 'Xitun Dist.', 'Even, all'),
('40760', '臺中市', '西屯區', '文心路三段', '單全', 'Taichung City', 'Xitun Dist.', 'Odd, all'),
('40759', '臺中市', '西屯區', '文心路三段', '雙全', 'Taichung City', 'Xitun Dist.', 'Even, all');

INSERT INTO RDBEAN VALUES
('重慶南路一段', 'Sec. 1, Chongqing S. Rd.'),
('忠孝西路一段', 'Sec. 1, Zhongxiao W. Rd.'),
('市府路', 'Shifu Rd.'),
('信義路五段', 'Sec. 5, Xinyi Rd.'),
('忠孝東路五段', 'Sec. 5, Zhongxiao E. Rd.'),
('中山路一段', 'Sec. 1, Zhongshan Rd.'),
('文化路一段', 'Sec. 1, Wenhua Rd.'),
('重新路一段', 'Sec. 1, Chongxin Rd.'),
('正義北路', 'Zhengyi N. Rd.'),
('中山路', 'Zhongshan Rd.'),
('民族路', 'Minzu Rd.'),
('臺灣大道三段', 'Sec. 3, Taiwan Blvd.'),
('文心路三段', 'Sec. 3, Wenxin Rd.');
