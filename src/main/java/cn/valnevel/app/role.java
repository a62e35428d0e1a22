/*
 * Role names looked up by array index, each position given in its trailing comment.
 */
package cn.valnevel.app;

interface role
{
	int Total = 13;
	String catalog[] = {
		"空",			//0
		"刘备",		//1
		"关羽",		//2
		"张飞",		//3
		"徐庶",		//4
		"诸葛亮",	//5
		"敌方士兵",	//6
		"裴元绍",		//7
		"士兵",		//8
		"张角",		//9
		"张梁",		//10
		"张宝"		//11
	};
}
